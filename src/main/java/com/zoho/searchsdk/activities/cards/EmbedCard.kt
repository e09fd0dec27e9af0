/*
 * Mutable holder for an embeddable card's title, description, subtitle, image link and target
 * link, all nullable.
 */
package com.zoho.searchsdk.activities.cards

class EmbedCard {
    var title:String? = null
    var description:String? = null
    var imageURL:String? = null
    var url:String? = null
    var subTitle:String? = null
}
