/*
 * Builds one page of a two-page feature showcase by turning a page number into three
 * icon-title-description rows. The page number travels from newInstance through the fragment's
 * arguments bundle to onCreateView. onCreateView then asks getFeaturesForPage for the list and
 * inflates one row per entry into the container. Insets handling is applied only once the view
 * exists, in onViewCreated.
 */
package com.zoho.zohoone.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.WindowInsetsHelper

class FeaturePageFragment : Fragment() {
    
    companion object {
        /**
         * Bundle key shared by newInstance, which writes the page number, and onCreateView, which
         * reads it back.
         */
        private const val ARG_PAGE_NUMBER = "page_number"
        
        /**
         * The page number goes in arguments rather than a constructor parameter because the system
         * rebuilds fragments with the no-argument constructor and restores only their arguments.
         */
        fun newInstance(pageNumber: Int): FeaturePageFragment {
            return FeaturePageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PAGE_NUMBER, pageNumber)
                }
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_feature_page, container, false)
        val featuresContainer = view.findViewById<LinearLayout>(R.id.features_container)
        
        // A missing arguments bundle, or a missing key (getInt then returns 0), both fall back to
        // page 0.
        val pageNumber = arguments?.getInt(ARG_PAGE_NUMBER) ?: 0
        val features = getFeaturesForPage(pageNumber)
        
        // Each row is inflated against the container with attachToRoot false, so it gets
        // LinearLayout params, and is then appended explicitly. This keeps rows in list order.
        features.forEach { feature ->
            val featureView = inflater.inflate(R.layout.item_feature, featuresContainer, false)
            
            val icon = featureView.findViewById<ImageView>(R.id.feature_icon)
            val title = featureView.findViewById<TextView>(R.id.feature_title)
            val description = featureView.findViewById<TextView>(R.id.feature_description)
            
            icon.setImageResource(feature.iconRes)
            title.text = feature.title
            description.text = feature.description
            
            featuresContainer.addView(featureView)
        }
        
        return view
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // with puts the helper's extension function in scope so it can be called on this fragment.
        with(WindowInsetsHelper) { this@FeaturePageFragment.enableEdgeToEdgeForFragment() }
    }
    
    private fun getFeaturesForPage(page: Int): List<Feature> {
        // Only page 0 gets the first set; any other value, such as 1 or 7, gets the second set.
        return if (page == 0) {
            listOf(
                Feature(
                    R.drawable.zuser_dashboard,
                    getString(R.string.common_zo_migration_dashboard),
                    getString(R.string.common_zo_migration_dashboard_desc)
                ),
                Feature(
                    R.drawable.zuser_myday,
                    getString(R.string.common_zo_migration_myday),
                    getString(R.string.common_zo_migration_myday_desc)
                ),
                Feature(
                    R.drawable.zuser_approvals,
                    getString(R.string.common_zo_migration_approvals),
                    getString(R.string.common_zo_migration_approvals_desc)
                )
            )
        } else {
            listOf(
                Feature(
                    R.drawable.zuser_zia,
                    getString(R.string.common_zo_migration_zia_search_and_launcher),
                    getString(R.string.common_zo_migration_zia_desc)
                ),
                Feature(
                    R.drawable.zuser_notebook,
                    getString(R.string.common_zo_migration_notebook_workdrive),
                    getString(R.string.common_zo_migration_notebook_desc)
                ),
                Feature(
                    R.drawable.zuser_more,
                    getString(R.string.common_zo_migration_more_on_the_way),
                    getString(R.string.common_zo_migration_usermore_desc)
                )
            )
        }
    }
}
