/*
 * Turns a shape's text-body protos into styled text inside an off-screen edit text, so that
 * callers can measure the text's size and line count. The path info for a shape is computed first
 * and kept in the shared pathInfo field, because margin resolution reads it later. The render
 * methods join each portion's text, with a newline between paragraphs, and hand it to the edit
 * text. They then clear old spans and apply portion spans, then paragraph spans, then text-body
 * margins, gravity and pattern fill. The height, scale-pair and line-wrap methods build on that
 * rendering and measure under an AT_MOST width.
 */
package com.zoho.shapes.view.data

import Show.Fields

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Editable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.ParagraphStyle
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.zoho.common.HorizontalAlignTypeProtos.HorizontalAlignType
import com.zoho.common.SpacingProtos.Spacing.SpacingValue.SpacingValueType
import com.zoho.common.VerticalAlignTypeProtos
import com.zoho.common.VerticalAlignTypeProtos.VerticalAlignType
import com.zoho.shapes.AutoFitProtos
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.LineTypeProtos
import com.zoho.shapes.MarginProtos
import com.zoho.shapes.ParaStyleProtos.ParaStyle
import com.zoho.shapes.PortionPropsProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.ShapeProtos
import com.zoho.shapes.TextBodyProtos
import com.zoho.shapes.TextBoxPropsProtos
import com.zoho.shapes.build.PresetShapeProtos
import com.zoho.shapes.editor.renderer.TextUpdateType
import com.zoho.shapes.text.FontHandler
import com.zoho.shapes.text.TypeFaceStore
import com.zoho.shapes.text.spans.CharBulletSpan
import com.zoho.shapes.text.spans.FontTypefaceSpan
import com.zoho.shapes.text.spans.PatternFillSpan
import com.zoho.shapes.util.BulletUtil
import com.zoho.shapes.util.ColorUtil
import com.zoho.shapes.util.Constants
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PresetShapeCreator
import com.zoho.shapes.util.ProtoMigrationUtil
import com.zoho.shapes.util.ShapeUtil
import com.zoho.shapes.util.TextBodyUtils
import com.zoho.shapes.util.TextStyleUtil
import com.zoho.shapes.view.ShapeEditText
import com.zoho.shapes.view.ShapeView

import java.util.Locale

import kotlin.NotImplementedError
import kotlin.Pair

/**
 * Singleton whose pathInfo, scaleList and LineChange state is shared by every caller, so each call
 * that sets path info replaces whatever the previous call left there.
 */
object TextRender {

  /**
   * Written by setPathInfo and getTextBox and read with !! by getConsolidatedMargin and
   * getTextBodyHeight; it is null until one of those writers has run.
   */
  private var pathInfo: PathInfo? = null

  /**
   * Refilled by getScaleList on each call; that method returns this same instance, so a list a
   * caller is holding is cleared and rebuilt whenever getScaleList runs again.
   */
  private val scaleList = ArrayList<Pair<Float, Float>>()


  /**
   * Computes the margin of the text inside the text box of the current path info,
   * adjusted for the vertical alignment of the text body.
   */
  private fun getConsolidatedMargin(textBody: TextBodyProtos.TextBody): MarginProtos.Margin {
    // Throws when setPathInfo or getTextBox has not run yet; getEditText calls setPathInfo before
    // rendering so this read sees the current shape.
    val pathInfo = pathInfo!!
    val contentRect = pathInfo.getTextBox()
    val setMargin = textBody.getProps().getInset()
    val verticalAlignType = getVerticalAlignType(textBody)
    val marginBuilder = MarginProtos.Margin.newBuilder()

    // Missing inset sides are filled with getMargin's defaults, so the arithmetic below always has
    // four values.
    val margin = getMargin(setMargin)
    var newTextTop = margin.getTop()
    var newTextbottom = margin.getBottom()
    val newTextLeft = margin.getLeft()
    val newTextRight = margin.getRight()
    // Text box height and width bound the insets: when top plus bottom, or left plus right, exceed
    // them, the sides are shrunk or dropped below.
    val borderBottom = contentRect.height()
    val borderRight = contentRect.width()


    verticalAlignType?.let {
      when (it) {
        VerticalAlignTypeProtos.VerticalAlignType.TOP -> {
          // Example: box height 20, top 15, bottom 10; 25 exceeds 20, so top becomes (20 + (15 -
          // 10)) / 2 = 12.5. Bottom is then cleared, since top-aligned text only needs the top
          // inset.
          if (newTextTop + newTextbottom > borderBottom) {
            newTextTop = (borderBottom + (newTextTop- newTextbottom)) / 2
          }
          newTextbottom = 0f
        }
        VerticalAlignTypeProtos.VerticalAlignType.BOTTOM -> {
          // Example: box height 20, top 15, bottom 10; bottom becomes 10 - (25 - 20) / 2 = 7.5.
          // When the insets fit, bottom is kept as it is. Top is cleared in both cases.
          if (newTextTop + newTextbottom > borderBottom) {
            newTextbottom -= ((newTextTop + newTextbottom) - borderBottom) / 2
          } else if (newTextTop + newTextbottom <= borderBottom) {

          } else {
            newTextbottom = 0f
          }
          newTextTop = 0f
        }
        VerticalAlignTypeProtos.VerticalAlignType.MIDDLE -> {
          // The top becomes top minus bottom, halved only when positive. For example, top 10 and
          // bottom 4 give 3, while top 4 and bottom 10 stay at -6; setMargins later clamps a
          // negative top to 0.
          newTextTop -= newTextbottom
          if(newTextTop > 0)
            newTextTop /= 2
          newTextbottom = 0f
        }
        else -> {
          newTextTop = 0f
          newTextbottom = 0f
        }
      }
    }?: kotlin.run {
      newTextTop = 0f
      newTextbottom = 0f
    }


    marginBuilder.top = newTextTop
    // Both branches yield the resolved left inset, so the left margin is kept whatever the box
    // width.
    marginBuilder.left = if (newTextLeft + newTextRight > borderRight) newTextLeft else margin.getLeft()
    // The right inset is dropped when the sides overflow the width. Example: width 15 with left
    // and right at 9.6 each gives 19.2, so right becomes 0.
    marginBuilder.right = if (newTextLeft + newTextRight <= borderRight) margin.getRight() else 0f
    marginBuilder.bottom = newTextbottom

    return marginBuilder.build()
  }


  /**
   * Builds a non-focusable, cursorless, padding-free edit text holding the whole text body at the
   * given scale. As a side effect it leaves pathInfo set for this shape, which getTextBodyHeight
   * then reads.
   */
  private fun getEditText(context: Context, shapeObject: ShapeObjectProtos.ShapeObject, scale:Float): ShapeEditText {
    val textBody = shapeObject.getShape().getTextBody()
    val fromData = TextCharData()
    // Rendering starts at the first portion of the first paragraph.
    fromData.paraNum = 0
    fromData.portionNum = 0

    val toData = TextCharData()
    // paraNum is set to the paragraph count, one past the last index. The render loops stop before
    // that index, so the toData branch of their when never matches and every paragraph after the
    // first starts at portion 0.
    toData.paraNum = textBody.getParasCount()
    toData.portionNum = if (textBody.getParasCount() > 0) textBody.getParas(textBody.getParasCount() - 1).getPortionsCount() else 0

    val editText =  ShapeEditText(context, draw = ShapeView.TextDraw.NORMAL_DRAW)
    editText.background = null
    editText.setFocusable(false)
    editText.setCursorVisible(false)
    editText.setPadding(0, 0, 0, 0)
    // Must run before renderText: renderText calls setTextbodyProps, which calls setMargins and
    // then getConsolidatedMargin, and that reads pathInfo.
    setPathInfo(shapeObject.getShape(), scale)
    // RelativeLayout params are required because setMargins casts the edit text's layout params to
    // that type.
    editText.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    renderText(fromData, toData, textBody, editText, scale)

    // The placeholder hint is only attempted for shapes whose non-visual props carry a
    // placeholder.
    if (shapeObject.getShape().getNvOProps().getNvProps().hasPlaceHolder()) {
      renderPlaceHolder(shapeObject, editText)
    }
    return editText

  }

  /**
   * Measures the edit text within the given width and returns its measured size
   * with the text body's insets added.
   */
  private fun getHeight(textBody: TextBodyProtos.TextBody,
                        editText: ShapeEditText, maxWidth:Float, scale: Float): PointF {

    // The defaulted margins, scaled, narrow the measuring width. Only explicitly set inset sides,
    // unscaled, are added back to the result below, so an absent inset shrinks the width but adds
    // nothing.
    val margin = getMargin(textBody.getProps().getInset())
    var autoFitRight = 0f
    var autoFitBottom = 0f

    if (textBody.hasProps() && textBody.getProps().hasInset()) {
      val inset = textBody.getProps().getInset()
      if (inset.hasLeft()) {
        autoFitRight += inset.getLeft()
      }
      if (inset.hasTop()) {
        autoFitBottom += inset.getTop()
      }
      if (inset.hasRight()) {
        autoFitRight += inset.getRight()
      }
      if (inset.hasBottom()) {
        autoFitBottom += inset.getBottom()
      }
    }

    // Example: maxWidth 200, scale 2, default left and right of 9.6 give 200 - 38.4 = 161.6, which
    // truncates to an AT_MOST width of 161. A height spec of 0 is UNSPECIFIED mode, so the height
    // is unconstrained.
    editText.measure(View.MeasureSpec.makeMeasureSpec((maxWidth - (margin.getLeft() * scale + margin.getRight()* scale)).toInt(), View.MeasureSpec.AT_MOST), 0)
    // x is the measured width plus the left and right insets; y is the measured height plus the
    // top and bottom insets.
    return PointF(editText.measuredWidth.toFloat() + autoFitRight, editText.measuredHeight.toFloat() + autoFitBottom)
  }

  private fun getVerticalAlignType(textBody: TextBodyProtos.TextBody): VerticalAlignTypeProtos.VerticalAlignType {
    val props = textBody.getProps()
    // MIDDLE is used whenever the props carry no vertical alignment.
    return if (ProtoMigrationUtil.hasVAlign(props)) {
      props.getValign()
    } else return VerticalAlignTypeProtos.VerticalAlignType.MIDDLE
  }

  /**
   * Renders the same way as renderText but styles without comparing the text to the body. It
   * applies the inset directly as scaled layout margins instead of path-based margins, so it needs
   * no pathInfo.
   */
  private fun renderChartAndCommentsText(fromData: TextCharData, toData: TextCharData, textBody: TextBodyProtos.TextBody, editText: ShapeEditText, scale:Float) {
    val spannableStringBuilder = SpannableStringBuilder()
    val parasList = textBody.getParasList()
    var start = 0
    var end = 0
    var startPortion = 0
    var endPortion: Int
    // Paragraphs from fromData.paraNum onward are joined with a single "\n", so paragraph i begins
    // right after the previous paragraph's newline.
    for (i in fromData.paraNum until parasList.size) {
      if (i != fromData.paraNum) {
        spannableStringBuilder.append("\n")
      }
      val portionList = parasList.get(i).getPortionsList()
      // The first rendered paragraph starts at fromData.portionNum; every other paragraph starts
      // at portion 0.
      startPortion = when (i) {
        fromData.paraNum -> {
          fromData.portionNum
        }
        toData.paraNum -> {
          toData.portionNum
        }
        else -> 0
      }
      endPortion = portionList.size
      for (j in startPortion until endPortion) {
        val portion = (portionList.get(j))
        spannableStringBuilder.append(TextBodyUtils.getText(portion))
      }
    }

    // The new text is handed to updateText over the edit text's full current range, and spans are
    // then read back from the editable rather than from the builder.
    editText.updateText(0,editText.editableText.length,spannableStringBuilder,TextUpdateType.UPDATE_TEXT_DIFF_MATCH)
    start = 0
    val newSpannable = editText.getEditableText()
    // All character and paragraph spans are removed first, so styles from an earlier render of a
    // reused edit text do not stack with the new ones.
    val characterStyleSpans = newSpannable.getSpans(0, newSpannable.length, CharacterStyle::class.java)
    for (span in characterStyleSpans) {
      newSpannable.removeSpan(span)
    }
    val paragraphStyleSpans = newSpannable.getSpans(0, newSpannable.length, ParagraphStyle::class.java)
    for (span in paragraphStyleSpans) {
      newSpannable.removeSpan(span)
    }
    // The second pass walks the same portions to compute offsets that match the text built above.
    for (i in fromData.paraNum until parasList.size) {
      val para = parasList.get(i)
      val portionList = para.getPortionsList()
      startPortion = when (i) {
        fromData.paraNum -> {
          fromData.portionNum
        }
        toData.paraNum -> {
          toData.portionNum
        }
        else -> 0
      }
      endPortion = portionList.size
      for (j in startPortion until endPortion) {
        val portion = portionList.get(j)
        val portionStart = start
        start += TextBodyUtils.getText(portion).length
        // The last portion of every paragraph except the final one also covers the newline.
        // Example: paragraphs "ab" and "c" give portion and paragraph ranges 0..3 and 3..4.
        if (j == portionList.size - 1 && i != parasList.size - 1) {
          start += 1
        }
        val portionProps = TextStyleUtil.getConsolidatedPortionProps(portion, textBody, i)
        setPortionProps(textBody,portionProps, newSpannable, portionStart, start, scale)


      }
      val paraStyle = TextStyleUtil.getConsolidatedParaStyle(para.toBuilder(), textBody)
      // A paragraph's range runs from the previous paragraph's end to the current offset;
      // setParaProps skips it when the range is empty.
      setParaProps(textBody,paraStyle, newSpannable, end, start, i, scale)
      end = start
    }
    // Applied after all spans, because it only touches layout margins and gravity, not the text.
    setTextbodyPropsForChartAndComments(textBody, editText,scale)

  }

  /**
   * Shows a styled hint only for a non-picture placeholder whose body is exactly one paragraph
   * with one empty portion.
   */
  private fun renderPlaceHolder(shapeObject: ShapeObjectProtos.ShapeObject, editText: ShapeEditText) {

      val placeHolder = shapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder()
      if (placeHolder == null || placeHolder.getType() == Fields.ShapeField.PlaceHolderType.PICT) {
        return
      }

      val spannableString = SpannableStringBuilder()
     // The hint wording depends only on the placeholder type; any type other than title and
     // subtitle gets the generic text.
     when(placeHolder.getType()){
       Fields.ShapeField.PlaceHolderType.TITLE -> {
         spannableString.append ("Double tap to add title")
       }
       Fields.ShapeField.PlaceHolderType.SUBTITLE -> {
         spannableString.append("Double tap to add subtitle")
       }
       else -> {
         spannableString.append("Double tap to add text")
       }
     }

      val shape = shapeObject.getShape()
      val textBody = shape.getTextBody()
      // The hint is styled only while the body is empty, so that it takes the styling of the
      // single empty portion.
      if (shape.getNvOProps().getNvProps().hasPlaceHolder()
          && shape.getTextBody().getParasCount() == 1
          && shape.getTextBody().getParas(0).getPortionsCount() == 1
          && TextBodyUtils.getText(shape.getTextBody().getParas(0).getPortions(0)).length == 0) {
        val para = textBody.getParas(0)
        for (portion in para.getPortionsList()) {
          val portionProps = TextStyleUtil.getConsolidatedPortionProps(portion, textBody, 0)
          // Scale 1 is used here whatever the caller's scale, so hint sizes are not scaled.
          setPortionProps(textBody, portionProps, spannableString, 0, spannableString.length, 1f)
        }
        setParaProps(textBody, TextStyleUtil.getConsolidatedParaStyle(para.toBuilder(), textBody), spannableString, 0, spannableString.length, 0, 1f)
        // This also sets the edit text's margins and gravity, which needs pathInfo; getEditText
        // sets that before calling here.
        setTextbodyProps(textBody, spannableString, editText)
        // The hint, not the text, carries the styled placeholder string.
        editText.setHint(spannableString)
      }
    }


  /**
   * Renders the paragraphs of the text body, starting at fromData, into the edit text
   * and applies the portion, paragraph and text body styles when the rendered text
   * matches the text body.
   */
  private fun renderText(fromData: TextCharData, toData: TextCharData, textBody: TextBodyProtos.TextBody, editText: ShapeEditText, scale:Float) {
    val spannableStringBuilder = SpannableStringBuilder()
    val parasList = textBody.getParasList()
    var start = 0
    var end = 0
    var startPortion = 0
    var endPortion: Int
    for (i in fromData.paraNum until parasList.size) {
      // Rendering starts from fromData.paraNum, so text before it is not included.
      if (i != fromData.paraNum) {   // paragraphs are separated by a newline
        spannableStringBuilder.append("\n")
      }
      val portionList = parasList.get(i).getPortionsList()
       // The first rendered paragraph starts at fromData.portionNum; every other paragraph starts
       // at 0 (see the toData note in getEditText).
       startPortion = when (i) {
        fromData.paraNum -> {
          fromData.portionNum
        }
        toData.paraNum -> {
          toData.portionNum
        }
        else -> 0
      }
      endPortion = portionList.size

      for (j in startPortion until endPortion) {
        val portion = portionList.get(j)
        spannableStringBuilder.append(TextBodyUtils.getText(portion))
      }
    }


    // The text is handed to updateText over the full current range; styling below works on the
    // editable read back afterwards.
    editText.updateText(0,editText.editableText.length,spannableStringBuilder,TextUpdateType.UPDATE_TEXT_DIFF_MATCH)
    start = 0
    val newSpannable = editText.getEditableText()
    // Styling, margins and gravity are applied only when the editable's text equals
    // TextBodyUtils.convertToString of the body; otherwise the text is left unstyled.
    if (newSpannable.toString() == TextBodyUtils.convertToString(textBody)) {
      // Old spans are removed before restyling so repeated renders do not stack.
      var characterStyleSpans = newSpannable.getSpans(0, newSpannable.length, CharacterStyle::class.java)
      for (span in characterStyleSpans) {
        newSpannable.removeSpan(span)
      }
      val paragraphStyleSpans = newSpannable.getSpans(0, newSpannable.length, ParagraphStyle::class.java)
      for (span in paragraphStyleSpans) {
        newSpannable.removeSpan(span)
      }
      for (i in fromData.paraNum until parasList.size) {
        val para = parasList.get(i)
        val portionList = para.getPortionsList()
        startPortion = when (i) {
          fromData.paraNum -> {
            fromData.portionNum
          }
          toData.paraNum -> {
            toData.portionNum
          }
          else -> 0
        }
        endPortion = portionList.size
        // Offsets accumulate portion lengths. The final portion of each non-final paragraph also
        // covers the newline, so both its portion and paragraph spans include the newline.
        for (j in startPortion until endPortion) {
          val portion = portionList.get(j)
          val portionStart = start
          start += TextBodyUtils.getText(portion).length
          if (j == portionList.size - 1 && i != parasList.size - 1) {
            start += 1
          }
          val portionProps = TextStyleUtil.getConsolidatedPortionProps(portion, textBody, i)
          setPortionProps(textBody,portionProps, newSpannable, portionStart, start, scale)
        }
        // Each paragraph's style is consolidated with the text body before its spans are set over
        // end..start.
        val paraStyle = TextStyleUtil.getConsolidatedParaStyle(para.toBuilder(), textBody)
        setParaProps(textBody,paraStyle, newSpannable, end, start, i, scale)
        end = start
      }
      // Runs last, applying margins, gravity and any pattern fill over the whole text.
      setTextbodyProps(textBody, newSpannable, editText)
    }
  }

  /**
   * A non-zero baseline adds a subscript (negative) or superscript (positive) span and shrinks the
   * text by 1 - |baseline|. Example: 0.3 gives superscript at 0.7 size; -0.25 gives subscript at
   * 0.75.
   */
  private fun setBaseLine(portionProps: PortionPropsProtos.PortionProps, start: Int, end: Int, spannableString: Editable, flags: Int) {
    if (ProtoMigrationUtil.hasBaseline(portionProps)) {
      val baseline: Float
      if (portionProps.getBaseline() == 0f) {
        return
      }
      baseline = Math.abs(portionProps.getBaseline())
      if (portionProps.getBaseline() < 0f) spannableString.setSpan(SubscriptSpan(), start, end, flags) else spannableString.setSpan(SuperscriptSpan(), start, end, flags)
      spannableString.setSpan(RelativeSizeSpan(1f - baseline), start, end, flags)
    }
  }

  private fun setDir(paraStyle: ParaStyle, start: Int, end: Int, spannableString: Editable) {
    if (ProtoMigrationUtil.hasDir(paraStyle)) {
      val dir = paraStyle.getDir()
      if (dir === ParaStyle.LangDirection.RTL) {
        spannableString.setSpan(5, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      } else {
        spannableString.setSpan(3, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
    }
  }

  /**
   * Group fills flagged grp are skipped. The colour comes from the rgb list when it has more than
   * one entry, otherwise from HSB; the exception is thrown when neither yields values.
   */
  private fun setFill(portionProps: PortionPropsProtos.PortionProps, start: Int, end: Int, spannableString: Editable, flags: Int) {
    if (ProtoMigrationUtil.hasFill(portionProps)) {
      val fill = portionProps.getFill()
      if (!((fill.getType() === Fields.FillField.FillType.GRP) && fill.getGrp())) {
        if (ProtoMigrationUtil.hasSolid(portionProps) && ProtoMigrationUtil.hasColor(portionProps)) {
          var rgb: MutableList<Int> = ArrayList()
          if (fill.getSolid().getColor().getRgbCount() > 1) {
            rgb = fill.getSolid().getColor().getRgbList()
          } else if (fill.getSolid().getColor().hasHsb()) {
            val hsb: ColorProtos.Color.HSBModel = fill.getSolid().getColor().getHsb()
            // The HSV result is scaled to 0–255 and truncated. Example: (1.0, 0.5, 0.0) becomes
            // 255, 127, 0.
            val rgbInt: FloatArray = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness())
            rgb.add((rgbInt[0] * 255.0f).toInt())
            rgb.add((rgbInt[1] * 255.0f).toInt())
            rgb.add((rgbInt[2] * 255.0f).toInt())
          }

          if (rgb.isEmpty()) throw IndexOutOfBoundsException("RGB empty")
          // Tweaks run on the base rgb, and an empty result aborts with an exception before the
          // span is built.
          rgb = if (fill.getSolid().getColor().hasTweaks()) {
            rgb = ColorUtil.applyTweaks(rgb, fill.getSolid().getColor().getTweaks())
            if (rgb.isEmpty()) throw IndexOutOfBoundsException("RGB Empty (After tweaks)")
            rgb
          } else {
            rgb
          }
          spannableString.setSpan(ForegroundColorSpan(Color.rgb(rgb.get(0), rgb.get(1), rgb.get(2))), start, end, flags)
        }
      }
    }
  }

  /**
   * A span is set only when font, family and name are all present and TypeFaceStore returns a
   * typeface; otherwise the portion keeps the view's default typeface.
   */
  private fun setFont(portionProps: PortionPropsProtos.PortionProps, start: Int, end: Int, spannableString: Editable, flags: Int) {
    if (ProtoMigrationUtil.hasFont(portionProps)) {
      if (ProtoMigrationUtil.hasFontFamily(portionProps)) {
        if (ProtoMigrationUtil.hasName(portionProps)) {
          val fontweight: Fields.PortionField.FontWeight? = if (portionProps.hasFontweight()) portionProps.getFontweight() else null
          val isItalic = (portionProps.hasItalic() && portionProps.getItalic())
          val fontName = portionProps.getFont().getFontFamily().getName()
          // The lookup name folds in the portion's weight and italic flag, and the plain family
          // name is passed as well.
          val fallBackFontName = FontHandler.getFontNameWithDefaultStyle(fontName, fontweight, isItalic)
          val typeFace = TypeFaceStore.getTypeFace(fallBackFontName, fontName, null, null)
          if (typeFace != null) {
            spannableString.setSpan(FontTypefaceSpan(fallBackFontName, typeFace), start, end, flags)
          }
        }
      }
    }
  }

  private fun setFontWeight(portionProps: PortionPropsProtos.PortionProps, start: Int, end: Int, spannableString: Editable, flags: Int) {
    if (ProtoMigrationUtil.hasFontweight(portionProps)) {
      // Only BOLD produces a span; any other weight adds nothing.
      if (portionProps.getFontweight() === Fields.PortionField.FontWeight.BOLD) spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, flags)
    }
  }

  private fun setHalign(paraStyle: ParaStyle, start: Int, end: Int, spannableString: Editable) {
    // No span is set when halign is absent. RIGHT maps to ALIGN_OPPOSITE, and any value other than
    // CENTER or RIGHT falls back to ALIGN_NORMAL.
    if (ProtoMigrationUtil.hasHalign(paraStyle)) {
      val halign = paraStyle.getHalign()
      when (halign) {
        HorizontalAlignType.CENTER -> {
          spannableString.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, end, Spanned.SPAN_PARAGRAPH)
        }
        HorizontalAlignType.RIGHT -> {
          spannableString.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), start, end, Spanned.SPAN_PARAGRAPH)
        }
        HorizontalAlignType.LEFT -> {
          spannableString.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), start, end, Spanned.SPAN_PARAGRAPH)
        }
        else ->{
          spannableString.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), start, end, Spanned.SPAN_PARAGRAPH)
        }
      }
    }
  }

  /**
   * The left margin is truncated to Int. A negative indent gives a first line at margin -
   * |indent|, or 0 when the margin is not larger. Example: margin 40 and indent -15 give a first
   * line at 25 and other lines at 40.
   */
  private fun setIndent(paraStyle: ParaStyle, start: Int, end: Int, spannableString: Editable) {
    if (ProtoMigrationUtil.hasIndent(paraStyle)) {
      val indent = paraStyle.getIndent()
      var margin = 0
      val marginStyle = paraStyle.getMargin()
      if (marginStyle.hasLeft()) {
        margin = marginStyle.getLeft().toInt()
      }
      var indentFirst:Int
      if (paraStyle.getIndent() < 0) { // negative indent
        if (margin != 0) {
          if (margin <= Math.abs(paraStyle.getIndent())) {
            indentFirst = 0
          } else if (margin > Math.abs(paraStyle.getIndent())) {
            indentFirst = (margin - Math.abs(paraStyle.getIndent())).toInt()
          } else {
            indentFirst = 0
            margin = indentFirst
          }
        } else { // no margin: first line and rest start at 0
          indentFirst = 0
          margin = indentFirst
        }
      } else { // positive indent
        // A positive indent pushes the first line right of the margin. Example: margin 20 and
        // indent 10.7 give a first line at 20 + 10 = 30 and other lines at 20.
        indentFirst = margin + Math.abs(paraStyle.getIndent()).toInt()
      }
      spannableString.setSpan(LeadingMarginSpan.Standard(indentFirst, margin), start, end, Spanned.SPAN_PARAGRAPH)
    } else if (paraStyle.hasMargin() && !paraStyle.hasIndent()) {
      val marginStyle = paraStyle.getMargin()
      if (ProtoMigrationUtil.hasMarginLeft(marginStyle)) {
        spannableString.setSpan(LeadingMarginSpan.Standard(marginStyle.getLeft().toInt(), 0), start, end, Spanned.SPAN_PARAGRAPH)
      }
    }
  }

  private fun setItalic(portionProps: PortionPropsProtos.PortionProps, start: Int, end: Int, spannableString: Editable, flags: Int) {
    if (ProtoMigrationUtil.hasItalic(portionProps)) {
      if (portionProps.getItalic()) spannableString.setSpan(StyleSpan(Typeface.ITALIC), start, end, flags)
    }
  }

  /**
   * Adds a CharBulletSpan for bulleted paragraphs. The bullet glyph, size, colour, typeface and
   * reserved width come from the list style and the paragraph's first portion.
   */
  private fun setListStyle(paraStyle: ParaStyle, start: Int, end: Int, spannableString: Editable, textBody: TextBodyProtos.TextBody, paranum: Int, scale: Float) {
    if (ProtoMigrationUtil.hasListStyle(paraStyle)) {
      val listStyle = paraStyle.getListStyle()
      if (listStyle.hasBullet()) {
        val bullet = listStyle.getBullet()
        if (bullet.getType() !== ParaStyle.ListStyle.BulletData.BulletType.NONE) {

          val bulletType = bullet.getType()

          // The indent's magnitude is the minimum width reserved for the bullet; it grows below
          // when the glyph is wider.
          var indentVal: Int
          if (paraStyle.hasIndent()) {
            indentVal = Math.abs(paraStyle.getIndent()).toInt()
          } else {
            indentVal = 0
          }
          val halign = if (ProtoMigrationUtil.hasHalign(paraStyle)) paraStyle.getHalign() else HorizontalAlignType.DEF_HORIZONTAL_ALIGN_TYPE
          var bulletFontName: String? = null
          if (listStyle.hasFont() && listStyle.getFont().hasFontFamily()) {
            bulletFontName = listStyle.getFont().getFontFamily().getName()
          }
          var bulletFontStyle:Fields.PortionField.FontWeight? = null
          var bulletFontItalic = false
          var sizePointer = 0f

          val consolidatedPortionProps: PortionPropsProtos.PortionProps

          // Italic and weight come from the first portion's own props. Its size is multiplied by
          // the list size when both are set. Example: size 20 and list size 0.8 give 16.
          if (textBody.getParas(paranum).getPortionsCount() != 0) {
            if (textBody.getParas(paranum).getPortions(0).getProps().hasItalic()) {
              bulletFontItalic = textBody.getParas(paranum).getPortions(0).getProps().getItalic()
            }
            if (textBody.getParas(paranum).getPortions(0).getProps().hasFontweight()) {
              bulletFontStyle = textBody.getParas(paranum).getPortions(0).getProps().getFontweight()
            }
            consolidatedPortionProps = TextStyleUtil.getConsolidatedPortionProps(textBody.getParas(paranum).getPortions(0), textBody, paranum)

            if (textBody.getParas(paranum).getPortions(0).getProps().hasSize()) {
              sizePointer = if (listStyle.hasSize()) {
                textBody.getParas(paranum).getPortions(0).getProps().getSize() * listStyle.getSize()

              } else {
                textBody.getParas(paranum).getPortions(0).getProps().getSize()
              }
            } else {
              sizePointer = consolidatedPortionProps.getSize()
            }


          } else {
            // An empty paragraph resolves props from a default portion; when no size results, 18
            // is used.
            consolidatedPortionProps = TextStyleUtil.getConsolidatedPortionProps(PortionProtos.Portion.newBuilder().getDefaultInstanceForType(), textBody, paranum)
            sizePointer = if (consolidatedPortionProps.hasSize()) {
              if (listStyle.hasSize()) {
                consolidatedPortionProps.getSize() * listStyle.getSize()
              } else {
                consolidatedPortionProps.getSize()
              }
            } else {
              18f
            }
          }


          var bulletTypeface: Typeface? = null
          if (bulletFontName != null) {
            val fallbackFontName = FontHandler.getFontNameWithDefaultStyle(bulletFontName, bulletFontStyle, bulletFontItalic)
            bulletTypeface = TypeFaceStore.getTypeFace(fallbackFontName, bulletFontName, null, null)
          }

          // Example: size 16 at scale 2 gives 16 * 1.33 * 2 = 42.56.
          var SIZE = sizePointer * 1.33f * scale
          if(textBody.getProps().hasAutoFit()){
            // Bullet size is scaled by the same 1.33 * scale * fontScale factor as text in
            // setSize. fontScale is applied only when the text body has autofit. It is not
            // truncated. Without autofit the size is scaled by 1.33 * scale alone.
            SIZE = sizePointer * (1.33f * scale * if (textBody.getProps().getAutoFit().hasType()
                && textBody.getProps().getAutoFit().getType() === AutoFitProtos.AutoFit.AutoFitType.NORMAL
                && textBody.getProps().getAutoFit().hasNormal()
                && textBody.getProps().getAutoFit().getNormal().hasFontScale()) {
              textBody.getProps().getAutoFit().getNormal().getFontScale()
            } else 1f)
          }
          // Black is the default. The consolidated portion's rgb list supplies the colour when
          // present, and a list-style colour with rgb values then overrides it after tweaks.
          var bulletColor: Int
          if (consolidatedPortionProps.getFill().hasSolid() && consolidatedPortionProps.getFill().getSolid().hasColor()) {
            val rgb: MutableList<Int> = consolidatedPortionProps.getFill().getSolid().getColor().getRgbList()
            bulletColor = if (rgb.isEmpty()) {
              Color.rgb(0, 0, 0)
            } else {
              Color.rgb(rgb.get(0), rgb.get(1), rgb.get(2))
            }
          } else {
            bulletColor = Color.rgb(0, 0, 0)
          }

          if (listStyle.hasColor()) {
            val rgb: MutableList<Int> = listStyle.getColor().getRgbList()
            if (!rgb.isEmpty()) {
              val tweakedrgb = ColorUtil.applyTweaks(listStyle.getColor().getRgbList(), listStyle.getColor().getTweaks())
              bulletColor = Color.rgb(tweakedrgb.get(0), tweakedrgb.get(1), tweakedrgb.get(2))
            }
          }
          // The paint is used only to measure glyph bounds for the reserved width.
          val temp = Rect()
          val paint = TextPaint()
          paint.setTextSize(SIZE)
          if (bulletTypeface != null) {
            paint.setTypeface(bulletTypeface)
          }
          val charSequenceLength = spannableString.length
          // spannableString.length is the whole text's length, so this branch handles a completely
          // empty body. It applies only to the last paragraph.
          if (charSequenceLength == 0 && paranum == textBody.getParasCount() - 1) {
            when (bulletType) {
              ParaStyle.ListStyle.BulletData.BulletType.CHARACTER -> {
                // A leading 'x' marks a hex code, which is converted to a decimal string. Example:
                // "xff" becomes "255", which then keys the bullet map.
                var character = bullet.getCharacter().getCh()
                if (character.get(0) == 'x') {
                  character = getDecimal(character.substring(1)).toString()
                }
                if (bulletFontName != null) {
                  // For the Wingdings font the one constant code is swapped for the other before
                  // lookup.
                  if (bulletFontName == Constants.WINGDINGS && character == Constants.BULLET167) {
                    character = Constants.BULLET9642
                  }
                }
                // toInt throws NumberFormatException unless the code is a decimal string; a code
                // missing from the map falls back to U+2022.
                var bullet: String? = (BulletUtil.getBulletMap().get(character.toInt()))
                if (bullet == null) {
                  bullet = Character.toString('\u2022')
                }
                paint.getTextBounds(bullet, 0, bullet.length, temp)
                var width = temp.width()
                // When the glyph is wider than the indent, the width becomes 2 * glyph - indent.
                // Example: glyph 12 and indent 5 give 19; indent 0 gives 24.
                if (indentVal < width) {
                  indentVal = width + (width - indentVal)
                }
                width = indentVal
                val charBulletSpan = CharBulletSpan(bullet, width, bulletColor, paraStyle, false, paranum, textBody.getParasList(), true, ShapeApiImpl.SlideType.EDITOR)
                charBulletSpan.setBulletSize(SIZE)
                if (bulletTypeface != null) {
                  charBulletSpan.setTypeface(bulletTypeface)
                }
                // Character and picture bullets in the empty-body case get a zero-length span at
                // start; numbered bullets span start..end.
                spannableString.setSpan(charBulletSpan, start, start, Spanned.SPAN_PARAGRAPH)
              }
              ParaStyle.ListStyle.BulletData.BulletType.NUMBER -> {
                // The number text is derived from the paragraph index, its style and all
                // paragraphs.
                val bullet = BulletUtil.getNumberChar(paranum, paraStyle, textBody.getParasList())
                paint.getTextBounds(bullet, 0, bullet.length, temp)
                var width = temp.width()
                if (indentVal < width) {
                  indentVal = width + (width - indentVal)
                }
                width = indentVal
                val charBulletSpan = CharBulletSpan(bullet, width, bulletColor, paraStyle, false, paranum, textBody.getParasList(), true, ShapeApiImpl.SlideType.EDITOR)
                charBulletSpan.setBulletSize(SIZE)
                if (bulletTypeface != null) {
                  charBulletSpan.setTypeface(bulletTypeface)
                }
                spannableString.setSpan(charBulletSpan, start, end, Spanned.SPAN_PARAGRAPH)
              }
              ParaStyle.ListStyle.BulletData.BulletType.PICTURE -> {
                val bullet = Character.toString('\u2022') //@TODO Add exact image for bullet
                paint.getTextBounds(bullet, 0, bullet.length, temp)
                var width = temp.width()
                if (indentVal < width) {
                  indentVal = width + (width - indentVal)
                }
                width = indentVal
                val charBulletSpan = CharBulletSpan(bullet, width, bulletColor, paraStyle, false, paranum, textBody.getParasList(), true, ShapeApiImpl.SlideType.EDITOR)
                charBulletSpan.setBulletSize(SIZE)
                if (bulletTypeface != null) {
                  charBulletSpan.setTypeface(bulletTypeface)
                }
                spannableString.setSpan(charBulletSpan, start, start, Spanned.SPAN_PARAGRAPH)
              }
              else -> {
              }
            }
          } else if (start == end) {
          } else {
            // This local shadows the outer length. It is true only for the second-to-last
            // paragraph when the last paragraph's text is empty, and it is passed as
            // CharBulletSpan's fifth argument.
            var charSequenceLength = false
            if (textBody.getParasCount() > 1 && paranum == textBody.getParasCount() - 2) {
              val lastpara = textBody.getParas(textBody.getParasCount() - 1)
              if (TextBodyUtils.getParaText(lastpara).length == 0) {
                charSequenceLength = true
              }
            }

            when (bulletType) {
              ParaStyle.ListStyle.BulletData.BulletType.NUMBER -> {
                val bullet = BulletUtil.getNumberChar(paranum, paraStyle, textBody.getParasList())
                paint.getTextBounds(bullet, 0, bullet.length, temp)
                var width = temp.width()
                if (indentVal < width) {
                  indentVal = width + (width - indentVal)
                }
                width = indentVal
                val charBulletSpan = CharBulletSpan(bullet, width, bulletColor, paraStyle, charSequenceLength, paranum, textBody.getParasList(), true, ShapeApiImpl.SlideType.EDITOR)
                charBulletSpan.setBulletSize(SIZE)
                if (bulletTypeface != null) {
                  charBulletSpan.setTypeface(bulletTypeface)
                }
                spannableString.setSpan(charBulletSpan, start, end, Spanned.SPAN_PARAGRAPH)
              }
              ParaStyle.ListStyle.BulletData.BulletType.CHARACTER -> {
                run {
                  // Same code resolution as the empty-body branch: hex prefix, font swap, map
                  // lookup, then bullet fallback.
                  var character = bullet.getCharacter().getCh()
                  if (character.get(0) == 'x') {
                    character = getDecimal(character.substring(1)).toString()
                  }
                  if (bulletFontName != null) { //setting char 9642 for non pua character in wingdings
                    if (bulletFontName == Constants.WINGDINGS && character == Constants.BULLET167) {
                      character = Constants.BULLET9642
                    }
                  }
                  var bullet: String? = (BulletUtil.getBulletMap().get(character.toInt()))
                  if (bullet == null) {
                    bullet = Character.toString('\u2022')
                  }
                  paint.getTextBounds(bullet, 0, bullet.length, temp)
                  var width = temp.width()
                  if (indentVal < width) {
                    indentVal = width + (width - indentVal)
                  }
                  width = indentVal
                  val charBulletSpan = CharBulletSpan(bullet, width, bulletColor, paraStyle, charSequenceLength, paranum, textBody.getParasList(), true, ShapeApiImpl.SlideType.EDITOR)
                  charBulletSpan.setBulletSize(SIZE)
                  if (bulletTypeface != null) {
                    charBulletSpan.setTypeface(bulletTypeface)
                  }
                  spannableString.setSpan(charBulletSpan, start, end, Spanned.SPAN_PARAGRAPH)
                }
              }
              ParaStyle.ListStyle.BulletData.BulletType.PICTURE -> {
                val bullet = Character.toString('\u2022') //@TODO Add exact image for bullet
                paint.getTextBounds(bullet, 0, bullet.length, temp)
                var width = temp.width()
                if (indentVal < width) {
                  indentVal = width + (width - indentVal)
                }
                width = indentVal
                val charBulletSpan = CharBulletSpan(bullet, width, bulletColor, paraStyle, charSequenceLength, paranum, textBody.getParasList(), true, ShapeApiImpl.SlideType.EDITOR)
                charBulletSpan.setBulletSize(SIZE)
                if (bulletTypeface != null) {
                  charBulletSpan.setTypeface(bulletTypeface)
                }
                spannableString.setSpan(charBulletSpan, start, end, Spanned.SPAN_PARAGRAPH)
              }
              else -> {
              }
            }
          }
        }
      }
    }
  }

  /**
   * Applies the consolidated, path-dependent margins to the layout params. Negative top and bottom
   * are clamped to 0; all sides are truncated. Example: a top of -6 becomes 0.
   */
  private fun setMargins(textBody: TextBodyProtos.TextBody, editText: ShapeEditText) {
    val layoutParams = editText.layoutParams as RelativeLayout.LayoutParams
    val margin = getConsolidatedMargin(textBody)
    val t: Int
   t = if(margin.getTop() < 0f) 0 else margin.getTop().toInt()
    val b: Int
    b = if(margin.getBottom() < 0f) 0 else margin.getBottom().toInt()
    layoutParams.setMargins(margin.getLeft().toInt(), t, margin.getRight().toInt(), b)
    editText.layoutParams = layoutParams
  }

  private fun setParaProps(textBody: TextBodyProtos.TextBody, paraStyle: ParaStyle, spannableString: Editable, start: Int, end: Int, paranum: Int, scale: Float) {
    // Empty ranges get no paragraph spans, which also means no bullet.
    if (start == end) {
      return
    }
    // Order: alignment, indent, direction, spacing, then the bullet.
    setHalign(paraStyle, start, end, spannableString)
    setIndent(paraStyle, start, end, spannableString)
    setDir(paraStyle, start, end, spannableString)
    setSpacing(paraStyle, start, end, spannableString,textBody, paranum, scale)
    setListStyle(paraStyle, start, end, spannableString, textBody, paranum, scale)
  }

  /**
   * The shape is computed at origin 0,0 with scaled width and height, and the result is stored in
   * the shared pathInfo.
   */
  private fun setPathInfo(shape: ShapeProtos.Shape, scale:Float){
    val props = shape.getProps()
    val shapeGeom = props.getGeom()
    val geomtype = shapeGeom.getType()
    val dimension = props.getTransform().getDim()
    if (geomtype === Fields.GeometryField.ShapeGeometryType.PRESET) {
      val presetShape = props.getGeom().getPreset()
      val shapeType = presetShape.getType()
      var adjValueList = ArrayList(presetShape.getModifiersList())
      // Without stored modifiers, the preset's default modifiers are used. The cast throws when
      // the map has no entry for the type.
      if (adjValueList.size == 0) {
        val shape = PresetShapeCreator.getPresetShapesMap().get(shapeType.toString()) as PresetShapeProtos.PresetShape
        adjValueList = ArrayList(shape.getModifiersList())
      }

      pathInfo = PathGenerator.getPathInfo(shapeType, 0f, 0f,  (dimension.getWidth() * scale),  (dimension.getHeight()) * scale, adjValueList, 0)
    } else {
      pathInfo = ShapeUtil.getPathInfo(shapeGeom.getCustom(), dimension.getWidth() * scale, (dimension.getHeight()) * scale)
    }

    // Rendering depends on pathInfo, so a missing path stops here with an exception.
    if(pathInfo == null){
      throw RuntimeException("Path Info Not Generated.. Check with setPathInfo(int touchModifier)")
    }
  }

  /**
   * A zero-length range uses INCLUSIVE_INCLUSIVE so text inserted at that point takes the style.
   * Otherwise EXCLUSIVE_INCLUSIVE lets text typed at the end extend the span but not text typed
   * before it.
   */
  private fun setPortionProps(textBody: TextBodyProtos.TextBody, portionProps: PortionPropsProtos.PortionProps, spannableString: Editable, start: Int, end: Int, scale: Float) {
    val flags = if (start == end) Spanned.SPAN_INCLUSIVE_INCLUSIVE else Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    setFont(portionProps, start, end, spannableString, flags)
    setSize(portionProps, start, end, spannableString, flags, textBody, scale)
    setFill(portionProps, start, end, spannableString, flags)
    setItalic(portionProps, start, end, spannableString, flags)
    setUnderLine(portionProps, start, end, spannableString, flags)
    setStrike(portionProps, start, end, spannableString, flags)
    setBaseLine(portionProps, start, end, spannableString, flags)
    setFontWeight(portionProps, start, end, spannableString, flags)
  }

  private fun setSize(portionProps: PortionPropsProtos.PortionProps, start: Int, end: Int, spannableString: Editable, flags: Int, textBody: TextBodyProtos.TextBody, scale: Float) {
    if (ProtoMigrationUtil.hasSize(portionProps)) {
      val size = portionProps.getSize()
      // The pixel size is the portion size times scale times 1.33 times the font scale (1 without
      // NORMAL autofit), truncated. Example: 18 at scale 1 with font scale 0.9 gives 21.546, so
      // 21.
      spannableString.setSpan(AbsoluteSizeSpan( (size * (scale * 1.33f * if (textBody.getProps().getAutoFit().hasType()
          && textBody.getProps().getAutoFit().getType() === AutoFitProtos.AutoFit.AutoFitType.NORMAL
          && textBody.getProps().getAutoFit().hasNormal()
          && textBody.getProps().getAutoFit().getNormal().hasFontScale()) textBody.getProps().getAutoFit().getNormal().getFontScale() else 1f)).toInt()), start, end, flags)
    }
  }

  /**
   * Line spacing uses the absolute or percent value times the line-space scale, clamped to at
   * least 1 and then multiplied by scale. Example: percent 1.5 with scale 0.9 gives 1.35, and at
   * scale 2 gives 2.7.
   */
  private fun setSpacing(paraStyle: ParaStyle, start: Int, end: Int, spannableString: Editable, textBody: TextBodyProtos.TextBody, paranum: Int, scale: Float) {
    if (ProtoMigrationUtil.hasSpacing(paraStyle)) {
      var spaceWithinLine = 1f
      var spaceBefore = 0f
      var spaceAfter = 0f

      if (ProtoMigrationUtil.hasLine(paraStyle)) {
        if (ProtoMigrationUtil.hasType(paraStyle, paraStyle.getSpacing().getLine())) {
          val fontScale: Float
          fontScale = when(textBody.getProps().getAutoFit().getType()){
            AutoFitProtos.AutoFit.AutoFitType.NORMAL -> if (textBody.getProps().getAutoFit().hasNormal()
                && textBody.getProps().getAutoFit().getNormal().hasLineSpaceScale()) textBody.getProps().getAutoFit().getNormal().getLineSpaceScale() else 1f
            // RESTRICT autofit throws NotImplementedError as soon as a typed line spacing is
            // present.
            AutoFitProtos.AutoFit.AutoFitType.RESTRICT -> {
                throw NotImplementedError()
              }
            else -> {
              1f
            }
          }
          val type = paraStyle.getSpacing().getLine()
          when (paraStyle.getSpacing().getLine().getType()) {
            SpacingValueType.ABSOLUTE -> if ((type.getAbsolute() * fontScale) < 1f) {
            spaceWithinLine = 1f
          } else {
            spaceWithinLine = type.getAbsolute() * fontScale
          }
            SpacingValueType.PERCENT -> if ((type.getPercent() * fontScale) < 1f) {
            spaceWithinLine = 1f
          } else {
            spaceWithinLine = type.getPercent() * fontScale
          }
            else -> {
            }
          }
        }
      }
      // The before and after values are taken raw, without scaling, from whichever type is set; an
      // unknown type gives 0.
      if (ProtoMigrationUtil.hasBefore(paraStyle) &&
          (paraStyle.getSpacing().getBefore().hasType())) {
        spaceBefore =  when( paraStyle.getSpacing().getBefore().getType()){
          SpacingValueType.ABSOLUTE -> paraStyle.getSpacing().getBefore().getAbsolute()
          SpacingValueType.PERCENT -> paraStyle.getSpacing().getBefore().getPercent()
          else ->{
            0f
          }
        }
      }
      if (ProtoMigrationUtil.hasAfter(paraStyle) && (paraStyle.getSpacing().getAfter().hasType())) {
            spaceAfter = when(paraStyle.getSpacing().getAfter().getType()){
              SpacingValueType.ABSOLUTE -> paraStyle.getSpacing().getAfter().getAbsolute()
              SpacingValueType.PERCENT -> paraStyle.getSpacing().getAfter().getPercent()
             else -> 0f
          }
      }

      spaceWithinLine *= scale
     // The last paragraph gets no space after and the first gets no space before, so no gap is
     // added at the text's outer edges.
     if(paranum == textBody.getParasCount() - 1) spaceAfter = 0f
      if(paranum == 0 ) spaceBefore = 0f
      spannableString.setSpan(CustomLineSpaceSpan(spaceWithinLine, spaceBefore, spaceAfter), start, end, Spanned.SPAN_PARAGRAPH)
    }
  }

  private fun setStrike(portionProps: PortionPropsProtos.PortionProps, start: Int, end: Int, spannableString: Editable, flags: Int) {
    if (ProtoMigrationUtil.hasStrike(portionProps)) {
      if (portionProps.getStrike() === LineTypeProtos.LineType.SINGLE) {
        spannableString.setSpan(StrikethroughSpan(), start, end, flags)
      }
    }
  }

  /**
   * For a pattern text fill, the first paint from getPatternPaints is spanned over the whole text;
   * an empty paint list adds nothing.
   */
  private fun setTextStyle(textBoxProps: TextBoxPropsProtos.TextBoxProps, spannableText: Editable) {

    if (ProtoMigrationUtil.hasTextboxProps(textBoxProps)) {
      val textstyle = textBoxProps.getTextStyle()
      if (ProtoMigrationUtil.hasProps(textstyle)) {
        if (ProtoMigrationUtil.hasFill(textstyle.getProps())) {
          val fillProps = textBoxProps.getTextStyle().getProps().getFill()
          if (fillProps.getType() === Fields.FillField.FillType.PATTERN) {
            val patternPaints: java.util.ArrayList<Paint>
            patternPaints = PaintUtil.getPatternPaints(fillProps.getPattern(), Matrix(), null, null)
            if (patternPaints.size > 0) {
              val paint = patternPaints.get(0)
              val patternFillSpan = PatternFillSpan(paint)
              spannableText.setSpan(patternFillSpan, 0, spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
          }
        }
      }
    }
  }

  private fun setTextbodyProps(textBody: TextBodyProtos.TextBody, spannableText: Editable, editText: ShapeEditText) {
    val props = textBody.getProps()
    // Margins come first and need pathInfo to be set; gravity and pattern fill follow.
    setMargins(textBody, editText)
    setValign(props, editText)
    setTextStyle(props, spannableText)
  }

  private fun setTextbodyPropsForChartAndComments(textBody: TextBodyProtos.TextBody, editText: ShapeEditText, scale:Float) {
    val props = textBody.getProps()
    // Inset values with defaults are scaled and truncated. Example: 9.6 at scale 2 gives 19.2, so
    // 19. Gravity changes only when valign is set.
    val margin = getMargin(props.getInset())
    val layoutParams = editText.layoutParams as RelativeLayout.LayoutParams
    layoutParams.setMargins((margin.getLeft() * scale).toInt(), (margin.getTop() * scale).toInt(), (margin.getRight() * scale).toInt(), (margin.getBottom()* scale).toInt())
    editText.layoutParams = layoutParams

    if (ProtoMigrationUtil.hasVAlign(props)) {
      val valign = props.getValign()
      when (valign) {
        VerticalAlignType.MIDDLE -> {
          editText.setGravity(Gravity.CENTER_VERTICAL)
        }
        VerticalAlignType.BOTTOM -> {
          editText.setGravity(Gravity.BOTTOM)
        }
        else -> {
          editText.setGravity(Gravity.TOP)
        }
      }
    }
  }

  private fun setUnderLine(portionProps: PortionPropsProtos.PortionProps, start: Int, end: Int, spannableString: Editable, flags: Int) {
    if (ProtoMigrationUtil.hasUnderline(portionProps)) {
      val underline = portionProps.getUnderline()
      // Only SINGLE underline adds a span.
      if (underline === LineTypeProtos.LineType.SINGLE)
        spannableString.setSpan(UnderlineSpan(), start, end, flags)
    }
  }

  private fun setValign(textBoxProps: TextBoxPropsProtos.TextBoxProps, editText: ShapeEditText) {
    // Gravity is left untouched without valign; any value other than MIDDLE or BOTTOM gives TOP.
    if (ProtoMigrationUtil.hasVAlign(textBoxProps)) {
      val valign = textBoxProps.getValign()
      when (valign) {
        VerticalAlignType.MIDDLE -> {
          editText.setGravity(Gravity.CENTER_VERTICAL)
        }
        VerticalAlignType.BOTTOM -> {
          editText.setGravity(Gravity.BOTTOM)
        }
        else -> {
          editText.setGravity(Gravity.TOP)
        }
      }
    }
  }

  /**
   * Horner's method over the uppercased string. Example: "1F" gives 1 * 16 + 15 = 31; "" gives 0.
   * A character outside 0-9A-F adds indexOf's -1.
   */
  fun getDecimal(hex: String): Int {
    val hexDigits = "0123456789ABCDEF"
    var decimal = 0
    var base = 16
    for (i in 0 until hex.uppercase(Locale.getDefault()).length) {
      decimal = base * decimal + hexDigits.indexOf(hex.uppercase(Locale.getDefault())[i])
    }
    return decimal
  }

  fun getIndexOf(scaleList: ArrayList<Pair<Float, Float>>, scale: Pair<Float, Float>): Int {
    // Pair equality is by value, so equal scale pairs match; an absent pair gives -1.
    return scaleList.indexOf(scale)
  }

  //return Margin Data from the Given Margin, undefined margin data will be considered as the default value
  fun getMargin(margin: MarginProtos.Margin): MarginProtos.Margin {
    // Each side resolves independently. Example: only left = 5 gives left 5, right 9.6, top 4.8,
    // bottom 4.8, unscaled.
    val marginBuilder = MarginProtos.Margin.newBuilder()
    marginBuilder.left = if (margin.hasLeft()) margin.getLeft() else 9.6f
    marginBuilder.right = if (margin.hasRight()) margin.getRight() else 9.6f
    marginBuilder.top = if (margin.hasTop()) margin.getTop() else 4.8f
    marginBuilder.bottom = if (margin.hasBottom()) margin.getBottom() else 4.8f
    return marginBuilder.build()
  }

  fun getPathInfo(shape:ShapeProtos.Shape, scale:Float):PathInfo?{
    // Overwrites the shared pathInfo as well as returning it.
    setPathInfo(shape, scale)
    return pathInfo
  }


  /**
   * A singleton, so every hasLineWrap call returns this same object; callers must read or copy its
   * values before the next call.
   */
  object LineChange {
    var oldLineCount: Int = 0
    var newLineCount: Int = 0
    var hasLineWrap : Boolean = false
  }

  /**
   * Thirteen (line-space scale, font scale) pairs, tried in order by getScalePair. Line spacing
   * steps from 1 down to 0.8 while the font scale falls by 0.075 per step from 0.925 to 0.25.
   */
  fun getScaleList(): ArrayList<Pair<Float, Float>> {
    scaleList.clear()
    scaleList.add(Pair(1.0f, 1.0f))
    scaleList.add(Pair(.9f, 1.0f))
    scaleList.add(Pair(.9f, .925f))
    scaleList.add(Pair(.8f, .925f))
    scaleList.add(Pair(.8f, .85f))
    scaleList.add(Pair(.8f, .775f))
    scaleList.add(Pair(.8f, .7f))
    scaleList.add(Pair(.8f, .625f))
    scaleList.add(Pair(.8f, .55f))
    scaleList.add(Pair(.8f, .475f))
    scaleList.add(Pair(.8f, .4f))
    scaleList.add(Pair(.8f, .325f))
    scaleList.add(Pair(.8f, .25f))
    return scaleList
  }

  fun getScalePair(textBoxHeight: Float, mergedShape: ShapeObjectProtos.ShapeObject , index:Int, scaleList: ArrayList<Pair<Float, Float>>, context: Context): Pair<Float, Float>{ //Needs a ShapeObjectProtos.ShapeObject
    // Past the list's end the last, smallest pair is returned.
    if(index >= scaleList.size) return scaleList[scaleList.lastIndex]
    var objectbuilder = mergedShape.toBuilder()
    // The autofit is reset to NORMAL carrying the pair at index, so rendering and measuring use
    // that pair's scales.
    objectbuilder.getShapeBuilder().getTextBodyBuilder().getPropsBuilder().clearAutoFit()
    objectbuilder.getShapeBuilder().getTextBodyBuilder().getPropsBuilder().getAutoFitBuilder().setType(AutoFitProtos.AutoFit.AutoFitType.NORMAL)
    objectbuilder.getShapeBuilder().getTextBodyBuilder().getPropsBuilder().getAutoFitBuilder().getNormalBuilder().setLineSpaceScale(scaleList[index].first)
    objectbuilder.getShapeBuilder().getTextBodyBuilder().getPropsBuilder().getAutoFitBuilder().getNormalBuilder().setFontScale(scaleList[index].second)
    val shapeObject = objectbuilder.build()
    val scale =1f
    // Measured at scale 1. Example: heights 130, 110 and 95 against a box of 100 return the pair
    // at index 2. Recursion stops after at most the list size.
    if(getTextBodyHeight(context,shapeObject, scale).y > textBoxHeight)  return getScalePair(textBoxHeight, shapeObject,( (index) +1), scaleList, context)
    return scaleList[index]

  }

  /**
   * Measures with a caller-supplied width through chart rendering, so no path info is needed or
   * changed.
   */
  fun getTextBodyHeight(context: Context, textBody: TextBodyProtos.TextBody, maxWidth: Float, scale: Float): PointF {
    val fromData = TextCharData()
    fromData.paraNum = 0
    fromData.portionNum = 0

    val toData = TextCharData()
    toData.paraNum = textBody.getParasCount()
    toData.portionNum = if (textBody.getParasCount() > 0) textBody.getParas(textBody.getParasCount() - 1).getPortionsCount() else 0

    val shapeEditText = ShapeEditText(context, draw = ShapeView.TextDraw.NORMAL_DRAW)
    shapeEditText.background = null
    shapeEditText.setFocusable(false)
    shapeEditText.setCursorVisible(false)
    shapeEditText.setPadding(0, 0, 0, 0)
    shapeEditText.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Rendering must precede measuring so that the styled text sets the measured size.
    renderChartAndCommentsText(fromData, toData, textBody, shapeEditText, scale)
    return getHeight(textBody,shapeEditText,maxWidth, scale)
  }

  fun getTextBodyHeight(context: Context?, shapeObject: ShapeObjectProtos.ShapeObject, scale:Float): PointF {
    // The context must be non-null; getEditText leaves pathInfo set for this shape, and the scaled
    // text-box width is read from it next.
    val editText = getEditText( context!!, shapeObject, scale)
    return getHeight(shapeObject.getShape().getTextBody(), editText, pathInfo!!.getTextBox().width(), scale)
  }

  fun getTextBox(shapeProps: PropertiesProtos.Properties): RectF {
    // Unlike setPathInfo, this path sits at the shape's position and is unscaled, and a missing
    // preset entry keeps the empty modifier list.
    if ((shapeProps.getGeom().getType() === Fields.GeometryField.ShapeGeometryType.PRESET)) {
      val presetShape = shapeProps.getGeom().getPreset()
      val shapeType = presetShape.getType()
      var adjValueList = java.util.ArrayList(presetShape.getModifiersList())
      if (adjValueList.size == 0) {
        val shape = PresetShapeCreator.getPresetShapesMap().get(shapeType.toString()) as PresetShapeProtos.PresetShape?
        if (shape != null) {
          adjValueList = java.util.ArrayList(shape.getModifiersList())
        }
      }

      pathInfo = PathGenerator.getPathInfo(shapeType, shapeProps.getTransform().getPos().getLeft(), shapeProps.getTransform().getPos().getTop(),
          shapeProps.getTransform().getDim().getWidth(), shapeProps.getTransform().getDim().getHeight(), adjValueList, 0)
    } else {
      pathInfo = ShapeUtil.getPathInfo(shapeProps.getGeom().getCustom(), shapeProps.getTransform().getDim().getWidth(), shapeProps.getTransform().getDim().getHeight())
    }
    // Overwrites the shared pathInfo; throws when no path was generated.
    return pathInfo!!.getTextBox()
  }

  fun hasLineWrap(oldShape: ShapeObjectProtos.ShapeObject, newShape: ShapeObjectProtos.ShapeObject, context: Context?, scale:Float): LineChange {
    val res = LineChange
    val inset = oldShape.getShape().getTextBody().getProps().getInset()
    val oldMargin = getMargin(inset)
    // The left and right margins with defaults, scaled, narrow each shape's measuring width.
    val margin = ((oldMargin.getLeft() * scale) + (oldMargin.getRight() * scale))
    val inset1 = newShape.getShape().getTextBody().getProps().getInset()
    val newMargin = getMargin(inset1)
    val Newmargin = (newMargin.getLeft() * scale) + (newMargin.getRight() * scale)
    val oldText = getEditText( context!!, oldShape, scale)
    val newText = getEditText( context, newShape, scale)
    // Each shape's path info is recomputed just before its measure, so each edit text is measured
    // against its own text box.
    val pathInfoOld: PathInfo = getPathInfo(oldShape.getShape(), scale)!!
    oldText.measure(View.MeasureSpec.makeMeasureSpec((pathInfoOld.getTextBox().width() - margin).toInt(), View.MeasureSpec.AT_MOST), 0)
    val pathInfoNew: PathInfo = getPathInfo(newShape.getShape(), scale)!!
    newText.measure(View.MeasureSpec.makeMeasureSpec((pathInfoNew.getTextBox().width() - Newmargin).toInt(), View.MeasureSpec.AT_MOST), 0)
    // The layouts come from the measure pass. Example: 2 lines before and 3 after set hasLineWrap
    // to true.
    res.oldLineCount = oldText.getLayout().getLineCount()
    res.newLineCount = newText.getLayout().getLineCount()
    res.hasLineWrap = res.oldLineCount != res.newLineCount
    return res
  }
}
