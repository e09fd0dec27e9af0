/*
 * Shows department templates in a searchable list and hands the chosen template's content back to
 * its host. On activity creation it wires the RecyclerView and search box, asks the view model for
 * templates (cache first) and observes two LiveData streams. A loader is shown before each request
 * and hidden when either stream emits. Picking a template calls setTemplate, whose result goes to
 * the host activity or parent fragment before the fragment backs out.
 */
package com.zoho.desk.replyeditor.template

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.replyeditor.R
import com.zoho.desksdkui.ZDBaseFragment
import template.ZDTemplateAdapter

class ZDTemplateFragment : ZDBaseFragment(), TemplateInterface {

    /**
     * Built lazily, so arguments are read on first use; missing arguments become empty strings
     * passed to ZDTemplateViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val orgId = arguments?.getString(ORG_ID).orEmpty()
                val departmentId = arguments?.getString(DEPARTMENT_ID).orEmpty()
                val ticketId = arguments?.getString(TICKET_ID).orEmpty()

                return ZDTemplateViewModel(orgId,departmentId,ticketId) as T
            }

        })[ZDTemplateViewModel::class.java]
    }

    val adapter = ZDTemplateAdapter()

    private fun getTemplateFromCache(){
        requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        viewModel.getTemplateFromCache()

    }
    private fun searchTextChangeListener() {
        requireView().findViewById<EditText>(R.id.et_template_search).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Shows the clear icon only while text is present, and filters the adapter by the full
            // current text, including an empty string.
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isEmpty()) {
                    requireView().findViewById<ImageView>(R.id.rightDeleteIcon).visibility = View.GONE
                } else {
                    requireView().findViewById<ImageView>(R.id.rightDeleteIcon).visibility = View.VISIBLE
                }
                (requireView().findViewById<RecyclerView>(R.id.rvTemplate).adapter as ZDTemplateAdapter).filter.filter(editable.toString())
                }
        })
        // Clearing the text fires afterTextChanged again, which hides this icon and refilters with
        // an empty query.
        requireView().findViewById<ImageView>(R.id.rightDeleteIcon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_template_search).setText("")
        }
    }
    private fun setTemplateAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvTemplate).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvTemplate).setHasFixedSize(true)
        adapter.listener = this
        requireView().findViewById<RecyclerView>(R.id.rvTemplate).adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Delegates to the ZDBaseFragment overload with the companion's layout resource.
        return onCreateView(layout, inflater, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: the adapter and search listener need the inflated view, and the cache
        // request may set templateObserver synchronously before observe is called; LiveData still
        // delivers that latest value once the observer becomes active.
        setTemplateAdapter()
        searchTextChangeListener()
        getTemplateFromCache()
        viewModel.templateObserver.observe(viewLifecycleOwner, Observer { templates ->
            requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            // A null list is shown as empty, and a null or empty list hides the RecyclerView and
            // shows the noTemplate text.
            adapter.setTemplateList(templates ?: arrayListOf())
            if (templates.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rvTemplate).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.noTemplate).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rvTemplate).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.noTemplate).visibility = View.GONE
            }
        })
        viewModel.templateDetailObserver.observe(viewLifecycleOwner, Observer { templateDetail ->
            requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            // The host activity takes precedence over the parent fragment; if neither implements
            // ZDTemplateInterface, the content is dropped but the fragment still backs out.
            val listener = when {
                requireActivity() is ZDTemplateInterface -> activity as ZDTemplateInterface
                parentFragment is ZDTemplateInterface -> parentFragment as ZDTemplateInterface
                else -> null
            }
            listener?.setTemplateDetail(templateDetail.orEmpty())
            requireActivity().onBackPressed()
        })
    }

    /**
     * Forces a network reload through getTemplate, skipping the cache check that
     * getTemplateFromCache makes.
     */
    fun refreshTemplate(){
        requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        viewModel.getTemplate()
    }

    override fun setTemplate(templateId: String) {
        requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        viewModel.getTemplateDetails(templateId)
    }

    override fun changedAdapter() {
        // Follows the adapter's current item count, so an empty filtered result shows noTemplate
        // while the RecyclerView's visibility is left unchanged.
        requireView().findViewById<TextView>(R.id.noTemplate).visibility = if ((requireView().findViewById<RecyclerView>(R.id.rvTemplate).adapter as ZDTemplateAdapter).itemCount == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        private const val ORG_ID = "ORG_ID"
        private const val DEPARTMENT_ID = "DEPARTMENT_ID"
        private const val TICKET_ID = "TICKET_ID"
        private var layout = R.layout.fragment_zd_template
        /**
         * Existing arguments are reused if present, and the three ids are stored under the keys
         * the view model factory reads back.
         */
        fun newInstance(orgId: String, departmentId: String, ticketId: String) = ZDTemplateFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putString(ORG_ID, orgId)
                putString(DEPARTMENT_ID, departmentId)
                putString(TICKET_ID, ticketId)
            }
        }
        interface ZDTemplateInterface {
            fun setTemplateDetail(templateDetail: String)
        }
    }
}
