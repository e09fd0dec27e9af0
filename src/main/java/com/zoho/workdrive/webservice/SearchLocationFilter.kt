/*
 * Lists the six location choices a search filter can take.
 */
package com.zoho.workdrive.webservice

enum class SearchLocationFilter{
    ALL_LOCATION,
    MYFOLDER,
    SHAREWITHME,
    ORGFOLDER,
    ALLTEAMFOLDER,
    SPECIFICTEAMFOLDER
}
