/*
 * Mutable holder for an insight card's texts plus two private maps keyed by string, one to
 * PortalResults and one to titles, both starting empty.
 */
package com.zoho.searchsdk.activities.cards

import com.zoho.search.android.client.model.search.results.PortalResults

class InsightCard {
    var title:String? = null
    var description:String? = null
    var subTitle:String? = null
    private var cardVsResultData:Map<String,PortalResults> = HashMap()
    private var  cardIDVsTitle:Map<String,String> = HashMap()
}
