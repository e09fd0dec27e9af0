package com.zoho.searchsdk.zia.compose.components.results

/** How the leading visual of a result item is drawn. */
enum class LeadingImageMode { Image, Initials, DateBlock, LockedNote }
