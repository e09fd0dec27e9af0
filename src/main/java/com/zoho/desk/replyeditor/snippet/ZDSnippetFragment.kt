/*
 * A screen that shows snippets in a searchable three-column grid and hands the chosen snippet's
 * detail to its host. onActivityCreated wires the adapter, then the search box, then starts a
 * cache load and observes two view model streams. Each request shows the loader, and the matching
 * observer hides it. Picking a snippet goes from the adapter to setSnippet, then to the detail
 * request, and then snippetDetailObserver delivers the text to an activity or parent fragment
 * implementing ZDSnippetInterface before popping the screen.
 */
package com.zoho.desk.replyeditor.snippet

import snippets.ZDSnippetGridAdapter
import app.model.SnippetInfo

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

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.replyeditor.R
import com.zoho.desksdkui.ZDBaseFragment

internal class ZDSnippetFragment : ZDBaseFragment(), SnippetTemplateInterface {
    companion object {
        /**
         * Passed to the base class onCreateView in place of inflating here.
         */
        private var layout = R.layout.fragment_zd_snippet

        private const val ORG_ID = "ORG_ID"
        private const val DEPARTMENT_ID = "DEPARTMENT_ID"
        private const val TICKET_ID = "TICKET_ID"

        /**
         * Host contract for receiving the selected snippet's detail text. The activity is checked
         * before the parent fragment.
         */
        internal interface ZDSnippetInterface {
            fun setSnippetDetail(snippetDetail: String)
        }

        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.
         *
         * @param orgId Org Id.
         * @param departmentId Department Id.
         * @param ticketId Ticket Id.
         * @return A new instance of fragment ZDSnippetFragment.
         */
        fun newInstance(orgId: String, departmentId: String, ticketId: String): ZDSnippetFragment {
            val fragment = ZDSnippetFragment()
            // A newly constructed fragment has no arguments, so a fresh Bundle is normally created
            // here.
            val args = (fragment.arguments ?: Bundle()).apply {
                putString(ORG_ID, orgId)
                putString(DEPARTMENT_ID, departmentId)
                putString(TICKET_ID, ticketId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first use, which is the cache load in onActivityCreated. The factory reads the
     * arguments set by newInstance.
     */
    private val viewModel: ZDSnippetViewModel by lazy {
        ViewModelProviders.of(this, SnippetViewModelFactory(this)).get(ZDSnippetViewModel::class.java)
    }

    /**
     * The single adapter instance whose filter the search box drives.
     */
    val adapter = ZDSnippetGridAdapter()

    private fun getSnippetFromCache() {
        view!!.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        viewModel.getSnippetFromCache()
    }

    private fun searchTextChangeListener() {
        view!!.findViewById<EditText>(R.id.et_snippet_search).apply {
            addTextChangedListener(object : TextWatcher {
                // Shows the clear icon only for non-empty text and filters the grid. The cast
                // assumes setSnippetAdapter has already installed a ZDSnippetGridAdapter on
                // rvSnippet.
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().isEmpty())
                        view!!.findViewById<ImageView>(R.id.rightDeleteIcon).visibility = View.GONE
                    else view!!.findViewById<ImageView>(R.id.rightDeleteIcon).visibility = View.VISIBLE
                    (view!!.findViewById<RecyclerView>(R.id.rvSnippet).adapter as ZDSnippetGridAdapter).filter.filter(editable.toString())

                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
        // Setting empty text fires afterTextChanged, which hides this icon and filters with "".
        view!!.findViewById<ImageView>(R.id.rightDeleteIcon).setOnClickListener {
            view!!.findViewById<EditText>(R.id.et_snippet_search).setText("")
        }
    }

    private fun setSnippetAdapter() {
        view!!.findViewById<RecyclerView>(R.id.rvSnippet).layoutManager = GridLayoutManager(activity,3)
        view!!.findViewById<RecyclerView>(R.id.rvSnippet).setHasFixedSize(true)
        // Lets the adapter call back into changedAdapter and setSnippet.
        adapter.templateInterface = this
        view!!.findViewById<RecyclerView>(R.id.rvSnippet).adapter = adapter
    }

    /**
     * Only acts when isSnippet is true, showing the empty label when the adapter has zero items.
     * Unlike the snippet observer, it leaves the grid's own visibility untouched.
     */
    override fun changedAdapter(isSnippet: Boolean) {
        if (isSnippet) {
            view!!.findViewById<TextView>(R.id.noSnippet).visibility =
                if ((view!!.findViewById<RecyclerView>(R.id.rvSnippet).adapter as ZDSnippetGridAdapter).itemCount == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * The adapter must be set before the search listener, since the listener casts the
     * RecyclerView's adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setSnippetAdapter()
        searchTextChangeListener()
        getSnippetFromCache()
        viewModel.snippetObserver.observe(viewLifecycleOwner) { items ->
            view!!.findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            adapter.setSnippets(items as ArrayList<SnippetInfo>? ?: ArrayList())
            if (items.isNullOrEmpty()) {
                view!!.findViewById<RecyclerView>(R.id.rvSnippet).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.noSnippet).visibility = View.VISIBLE
            } else {
                view!!.findViewById<RecyclerView>(R.id.rvSnippet).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.noSnippet).visibility = View.GONE
            }
        }

        viewModel.snippetDetailObserver.observe(viewLifecycleOwner) {
            view!!.findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            // If neither the activity nor the parent fragment implements the interface, the detail
            // is dropped, but the screen still closes.
            val snippetInterface: ZDSnippetInterface? = when {
                requireActivity() is ZDSnippetInterface -> {
                    activity as ZDSnippetInterface
                }
                parentFragment is ZDSnippetInterface -> {
                    parentFragment as ZDSnippetInterface
                }
                else -> {
                    null
                }
            }

            // A null detail is delivered as "".
            snippetInterface?.setSnippetDetail(it ?: "")
            // Closes this screen once the detail has been handed over.
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return onCreateView(layout, inflater, container)
    }

    /**
     * Unlike the cache load, this calls getSnippet. The results arrive through the same
     * snippetObserver, which hides the loader.
     */
    fun refreshSnippet() {
        view!!.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        viewModel.getSnippet()
    }

    /**
     * Invoked by the adapter through templateInterface. snippetDetailObserver hides the loader and
     * returns the result.
     */
    override fun setSnippet(snippetId: String) {
        view!!.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        viewModel.getSnippetDetails(snippetId)
    }
}
