/*
 * Element subclass that keeps its own Elements list of nodes registered through addElement, and
 * removeChild drops a removed child from that list too.
 */
package app.html.dom

import app.url.FormElementNames
import com.fleeksoft.ksoup.nodes.Attributes
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.Node
import com.fleeksoft.ksoup.parser.Tag
import select.Elements
import select.Evaluator
import select.QueryParser

internal class FormDataElement(tag: Tag, baseUri: String?, attributes: Attributes?) : Element(tag, baseUri, attributes) {

	override fun removeChild(out: Node) {
		super.removeChild(out)
		formElements.remove(out)
	}

	fun addElement(element: Element) = apply {
		formElements.addElement(element)
	}

	private val formElements = Elements()
	/**
	 * Selector made by joining FormElementNames.tags with ", ", so it matches any one of those
	 * tags.
	 */
	private val formDataFilter: Evaluator = QueryParser.parse(FormElementNames.tags.joinToString(", "))

	override fun clone(): FormDataElement {
		return super.clone() as FormDataElement
	}
}
