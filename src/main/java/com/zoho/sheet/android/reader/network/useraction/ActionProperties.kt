/*
 * Maps an integer user-action id to two things: the names of the request parameters that action
 * sends, and the bare endpoint name it is posted to. The Int constructor runs one `when` over the
 * id, and the matching branch assigns `params` and `url`. The other two fields keep their declared
 * defaults. The class does no I/O and holds no state beyond these four fields, so it is a pure
 * lookup. An id that no branch names leaves both lateinit fields unset, and reading either of them
 * then throws UninitializedPropertyAccessException. The no-arg constructor leaves them unset in
 * the same way.
 */
package com.zoho.sheet.android.reader.network.useraction

/** Request parameter names and endpoint for a user action id. */
class ActionProperties() {

    /**
     * Names of the request parameters for the chosen action, not their values, in the order the
     * branch writes them. Because it is lateinit it has no value until a branch assigns it. An
     * instance from the no-arg constructor, or from an id with no branch, throws
     * UninitializedPropertyAccessException when this is read.
     */
    lateinit var params: List<String>
    /**
     * Bare endpoint name such as "gridaction" or "filterAction". No branch adds a host, a slash or
     * a query string, and the letter case is sent exactly as each branch writes it. The same
     * lateinit rule as params applies: it stays unset until a branch runs.
     */
    lateinit var url: String
    /**
     * Starts true, and no branch in this constructor changes it. Every instance built by the Int
     * constructor therefore reports true unless a caller assigns it afterwards.
     */
    var isDocSpecificUrl: Boolean = true
    /**
     * Starts false. The only branch that writes it is the one for 904, and that branch writes
     * false again, so after construction it is false for every id.
     */
    var action: Boolean = false

    /**
     * Delegates to the empty primary constructor first, so isDocSpecificUrl and action take their
     * defaults before the `when` runs. The Int parameter is also named action and shadows the
     * Boolean property. Inside this body a bare `action` therefore means the id, and the property
     * can only be reached as `this.action`.
     */
    constructor(action: Int) : this() {
        // Branches are checked top to bottom, and the first one whose constant matches runs. A
        // comma list lets several ids share one body, and the order of ids within that list does
        // not matter. There is no else branch: an id such as 999, which no branch names, assigns
        // nothing and leaves params and url uninitialized.
        when (action) {

            // 262 and 2700 build identical four-name lists for filterAction. They are separate
            // literals, so editing one leaves the other unchanged.
            262 -> {
                // Each branch builds its own read-only list. Changing the names an action sends
                // means editing this literal, because the List type offers no way to add to it
                // later.
                this.params =
                        listOf<String>("sheetList",
                                "rangeList",
                                "activeCell",
                                "rid")
                this.url = "filterAction"
            }
            2700 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rangeList",
                                "activeCell",
                                "rid")
                this.url = "filterAction"
            }
            // From 2703 through 2708 the filterAction lists drop rangeList. From 2704 onward they
            // also drop activeCell, and carry names such as filterName, oldName and newName
            // instead.
            2703 -> {
                this.params =
                        listOf<String>("sheetList",
                                "activeCell",
                                "rid",
                                "filterName")
                this.url = "filterAction"
            }
            2704 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rid",
                                "filterName")
                this.url = "filterAction"
            }
            // Among the filterAction lists, only 2705 and 2706 carry isDefault, and only 2705
            // carries both oldName and newName.
            2705 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rid",
                                "oldName",
                                "newName",
                                "isDefault")
                this.url = "filterAction"
            }
            2706 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rid",
                                "filterName",
                                "isDefault")
                this.url = "filterAction"
            }
            // The smallest filterAction list: just sheetList and rid.
            2708 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rid")
                this.url = "filterAction"
            }

            // Ids 100 to 104 all target sheetaction, and each list starts with sheetList. Every
            // list ends with rid except the one for 103, which places isHide after rid.
            100 -> {
                this.params =
                        listOf<String>("sheetList",
                                "formDeleteUrl",
                                "rid")
                this.url = "sheetaction"
            }
            101 -> {
                this.params =
                        listOf<String>("sheetList",
                                "position",
                                "rid")
                this.url = "sheetaction"
            }
            102 -> {
                this.params =
                        listOf<String>("sheetList",
                                "oldSheetName",
                                "newSheetName",
                                "rid")
                this.url = "sheetaction"
            }
            103 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rid",
                                "isHide")
                this.url = "sheetaction"
            }
            104 -> {
                this.params =
                        listOf<String>("sheetList",
                                "insertAtEnd",
                                "isPivotSheet",
                                "rid")
                this.url = "sheetaction"
            }

            // Carries six authorisation lists, covering users, groups and orgs in both auth and
            // unAuth form, on top of sheetList, rangeList and activeCell. Id 284 sends the same
            // six lists without the range or active cell, and posts to sheetaction instead of
            // gridaction.
            282 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rangeList",
                                "activeCell",
                                "authUsers",
                                "unAuthUsers",
                                "authGroups",
                                "unAuthGroups",
                                "authOrgs",
                                "unAuthOrgs",
                                "rid")
                this.url = "gridaction"
            }
            // Uses the same four names as 262 but puts activeCell before rangeList, and posts to
            // gridaction, so anything that reads params by position sees a different sequence
            // here.
            283 -> {
                this.params =
                        listOf<String>("sheetList",
                                "activeCell",
                                "rangeList",
                                "rid")
                this.url = "gridaction"
            }
            // One of the lists with no sheetList: only subaction and rid go to getwmsusers.
            2002 -> {
                this.params =
                        listOf<String>(
                                "subaction",
                                "rid")
                this.url = "getwmsusers"
            }
            284 -> {
                this.params =
                        listOf<String>("sheetList",
                                "authUsers",
                                "unAuthUsers",
                                "authGroups",
                                "unAuthGroups",
                                "authOrgs",
                                "unAuthOrgs",
                                "rid")
                this.url = "sheetaction"
            }
            // Same two names as 2708, but posted to sheetaction rather than filterAction. Id 289
            // repeats the pair for useraction.
            285 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rid")
                this.url = "sheetaction"
            }
            // Puts currentSheet ahead of sheetList. This is the one branch that carries
            // validateSharedUsers.
            286 -> {
                this.params =
                        listOf<String>(
                                "currentSheet",
                                "sheetList",
                                "rid",
                                "validateSharedUsers")
                this.url = "useraction"
            }
            // Posts to useraction, adding the two flags isSheet and isExtend after the selection
            // names.
            287 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rangeList",
                                "activeCell",
                                "isSheet",
                                "isExtend",
                                "rid")
                this.url = "useraction"
            }
            // prObj and isSheet take the place of rangeList and activeCell, and the endpoint is
            // gridaction.
            288 -> {
                this.params =
                        listOf<String>("sheetList",
                                "prObj",
                                "isSheet",
                                "rid")
                this.url = "gridaction"
            }
            289 -> {
                this.params =
                        listOf<String>("sheetList",
                                "rid")
                this.url = "useraction"
            }

            // 9 and 905 share this body. Its five names, sheetList, rangeList, activeCell, value
            // and rid, are built again as separate literals for the thirteen-id group further down
            // and for 322, 38, 10023 and 77.
            9, 905 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "value",
                        "rid")
                this.url = "gridaction"
            }

            // 139, 137 and 138 all carry rangeName and sasn. 137 adds range and cmt, and 138 also
            // adds newName, which gives 6, 8 and 9 names respectively.
            139 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "rangeName",
                        "sasn",
                        "rid")
                this.url = "gridaction"
            }

            137 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "rangeName",
                        "range",
                        "cmt",
                        "sasn",
                        "rid")
                this.url = "gridaction"
            }
            138 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "rangeName",
                        "newName",
                        "range",
                        "cmt",
                        "sasn",
                        "rid")
                this.url = "gridaction"
            }


            // Both ids send color in the slot where the value group sends value.
            7, 8 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "color",
                        "rid")
                this.url = "gridaction"
            }
            // The value list with isOptimal inserted before rid. Id 41 builds the identical list
            // in its own branch.
            10 -> {

                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "value",
                        "isOptimal",
                        "rid")
                this.url = "gridaction"
            }
            // Three ids share the style list. Ids 43 and 42 each build the same five names again
            // in separate branches.
            10052, 10053, 10121 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "style",
                        "rid")
                this.url = "gridaction"
            }

            // Thirteen ids share this body. ActionProperties(754) and ActionProperties(1), for
            // example, end up with equal params and the url "gridaction".
            1, 2, 3, 4, 5, 6, 31, 32, 61, 129, 667, 10139, 754 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "value",
                        "rid")
                this.url = "gridaction"
            }

            // No sheetList or rangeList here. The names cover the current sheet, version flags and
            // charts, and are posted to hpostdocloadaction.
            177 -> {
                this.params = listOf<String>(
                        "currentSheet",
                        "isCurrentVersion",
                        "isCloseVersionHistory",
                        "readCharts",
                        "affectedCharts",
                        "rid"

                )
                this.url = "hpostdocloadaction"
            }
            // Identifies the sheet through activeSheetId instead of sheetList, and sends
            // workBookDetails, copyDoc and versionNo to hclosedoc.
            904 -> {
                this.params = listOf<String>(
                        "activeSheetId",
                        "workBookDetails",
                        "copyDoc",
                        "versionNo",
                        "rid"

                )
                this.url = "hclosedoc"
                // `this.` is required here. In this constructor a bare `action` names the Int
                // parameter, so only this form reaches the Boolean property.
                this.action=false

            }

            // Chart list that carries both size and position names. Id 74 builds the same list, in
            // the same order, without wd and ht.
            650->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "id", "wd", "ht","sr", "sc", "srd", "scd", "left", "top", "isReadChartOptions", "rid", "currSheetName")
                this.url="chartaction"
            }
            // Ids 231 through 234 all post to gridaction, starting with rid and currentSheet and
            // then left, top, height and width. 231 adds caption, function and cloneType, 234 adds
            // name and caption, and 232 and 233 add only name.
            231->{
                this.params=listOf<String>("rid", "currentSheet", "left","top","height","width", "caption", "function", "cloneType", "sheetList", "activeCell")
                this.url="gridaction"
            }
            234->{
                this.params= listOf<String>("rid", "currentSheet", "left","top","height","width", "name", "caption", "sheetList", "activeCell")
                this.url="gridaction"
            }
            232,233->{
                this.params=listOf<String>("rid", "currentSheet", "left","top","height","width","name", "sheetList", "activeCell")
                this.url="gridaction"
            }
            // 673/675 and 674/676 build identical four-name lists in separate branches, so each
            // pair can be changed without affecting the other.
            673, 675->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url="gridaction"
            }
            674, 676->{
                this.params= listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url="gridaction"
            }
            // PasteType is sent with its capital P, exactly as written, unlike the lower-camel
            // names around it.
            763->{
                this.params= listOf<String>("sheetList", "rangeList", "activeCell","PasteType", "isTranspose", "isSameSheet", "rid", "type")
                this.url="gridaction"
            }
            // Goes to previewaction rather than gridaction, with dataRange and isCol in place of
            // rangeList.
            697->{
                this.params= listOf<String>("sheetList", "activeCell", "dataRange", "isCol", "rid")
                this.url="previewaction"
            }
            // Seventeen names and no sheetList. Source and destination are given through srcSheet,
            // currentSheet and separate row and column numbers.
            661->{
                this.params= listOf<String>("srcSheet", "currentSheet", "startRow", "startCol", "endRow", "endCol", "delimiters", "enclosure", "isMergeDelimitersChecked", "destStartRow", "destStartCol", "columnHeads", "cellContent", "countryName", "startsFromRow", "rid", "currSheetName")
                this.url="gridaction"
            }
            // 679 and 672 differ only in the JSON name they carry, valCFInpsJsonNew versus
            // valInpsJson. Both send validateFor and post to useraction.
            679->{
                this.params =listOf<String>("sheetList", "rangeList", "activeCell", "validateFor", "valCFInpsJsonNew", "rid")
                this.url = "useraction"
            }
            672->{
                this.params =listOf<String>("sheetList", "rangeList", "activeCell", "validateFor", "valInpsJson", "rid")
                this.url = "useraction"

            }
            // Adds tparts and partnum to the selection names, for useraction.
            664->{
                this.params =listOf<String>("sheetList", "rangeList", "activeCell", "tparts", "partnum", "rid")
                this.url = "useraction"

            }
            // The minimal selection list posted to useraction. The same four names go to
            // gridaction under 149, the 150 group, 321 and others.
            155->{
                this.params =listOf<String>("sheetList", "rangeList", "activeCell",  "rid")
                this.url = "useraction"

            }
            // Both ids share this list, which places isNewFreeze after rid.
            196,162 ->{
                this.params= listOf<String>("sheetList", "rangeList", "activeCell", "rid", "isNewFreeze")
                this.url="gridaction"
            }

            // Sends source and target as separate pairs, srcSheetList/srcRangeList and
            // sheetList/rangeList, together with type and isSameSheet. Id 908 uses the same pairs
            // and adds isCopy.
            148->{
                this.params= listOf<String>("srcSheetList", "srcRangeList", "activeCell", "type", "isSameSheet", "sheetList", "rangeList", "rid")
                this.url="gridaction"

            }
            149->{
                this.params= listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url="gridaction"

            }
            // Seven ids share the minimal four-name gridaction list.
            150, 151, 152, 167, 170, 172, 173->{
                this.params =listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url = "gridaction"

            }

            // These ids add type to the minimal list. They are written out of numeric order, which
            // has no effect on matching.
            168, 171 , 169 ->{
                this.params =listOf<String>("sheetList", "rangeList", "activeCell", "type", "rid")
                this.url = "gridaction"

            }
            321 ->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url="gridaction"
            }
            // The only image list that carries isCellImage. Id 10111 sends the same names in the
            // same order without it.
            200 ->{
                this.params= listOf<String>("sheetList", "activeCell", "rangeList", "currSheetName", "imageJsonArray", "isCellImage", "rid")
                this.url="gridaction"
            }

            // Five ids share one list, in which rangeList comes last, after rid.
            202, 203, 204, 214, 218->{
                this.params= listOf<String>("sheetList", "activeCell","imageJsonArray", "currSheetName","rid", "rangeList")
                this.url="gridaction"
            }
            // 322 carries value. The next three ids, 323 to 325, use the minimal list.
            322->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "value", "rid")
                this.url="gridaction"
            }
            323->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url="gridaction"
            }
            324 ->{
                this.params =listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url = "gridaction"
            }
            325 ->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url="gridaction"
            }
            // 254 sends cellContent with the match flags to useraction and ends with getNoOfMatch.
            // Ids 255 and 256 add replaceString, drop getNoOfMatch and post to gridaction.
            254 ->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "cellContent", "isNext", "isCaseSensitive", "iFF", "isExactMatch", "traverseMode", "rid", "getNoOfMatch")
                this.url="useraction"
            }
            255 ->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "cellContent", "replaceString", "isNext", "isCaseSensitive", "iFF", "isExactMatch","traverseMode", "rid")
                this.url="gridaction"
            }
            256 ->{
                this.params=listOf<String>("sheetList", "rangeList", "activeCell", "cellContent", "replaceString", "isNext", "isCaseSensitive", "iFF", "isExactMatch","traverseMode", "rid")
                this.url="gridaction"
            }
            // 241, 242 and 243 build the same six names in the same order. 669 drops currSheetName
            // and 671 adds rangeList, and both of those put rid first.
            241 ->{
                this.params=listOf<String>("sheetList", "dateFormat", "timeFormat", "activeCell", "currSheetName","rid")
                this.url="useraction"
            }
            669 ->{
                this.params=listOf<String>("rid", "sheetList", "activeCell", "dateFormat", "timeFormat" )
                this.url="useraction"
            }
            671 ->{
                this.params=listOf<String>("rid", "sheetList","rangeList", "activeCell", "currSheetName", "dateFormat", "timeFormat" )
                this.url="useraction"
            }
            242, 243 ->{
                this.params=listOf<String>("sheetList", "dateFormat", "timeFormat","activeCell", "currSheetName","rid")
                this.url="useraction"
            }

            // Same four names as 262, posted to filterAction.
            260, 645 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url = "filterAction"
            }
            // Twelve names. The short ones, fc, fO and fBy, are sent exactly as written.
            274, 261 -> {
                this.params = listOf<String>("sheetList","index","fc","fO","fBy","filtertype","values","colors","cfArray","activeCell", "rangeList", "rid")
                this.url = "filterAction"
            }
            // Mixes naming styles: temp_container_identity has an underscore and RMNAME is in
            // capitals. Both are sent unchanged.
            263 -> {
                this.params = listOf<String>("sheetList","filterCol","index","rid","temp_container_identity" , "RMNAME", "cid")
                this.url = "filterAction"
            }
            // traverseMode is the one extra name on the selection list, posted to useraction.
            165 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "traverseMode","rid" )
                this.url = "useraction"
            }
            // Two-name gridaction list shared by 164 and 163.
            164, 163 -> {
                this.params = listOf<String>("sheetList","rid")
                this.url = "gridaction"
            }
            // 767 and 783 both send startRow, startCol and cellContent without sheetList. 767 adds
            // isHtmlData and orders its names differently.
            767 -> {
                this.params = listOf<String>("currentSheet", "startRow", "startCol", "cellContent","rid", "currSheetName", "isHtmlData", "isFormatApply" )
                this.url = "gridaction"
            }
            783 -> {
                this.params = listOf<String>("rid", "startRow", "startCol", "currentSheet", "currSheetName", "cellContent", "isFormatApply" )
                this.url = "gridaction"
            }
            // Id 0 is an ordinary case, so ActionProperties(0) yields these ten names with
            // gridaction.
            0 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "cellValue", "isCSE","colWidth", "rid", "validateDV", "plid", "richStr" )
                this.url = "gridaction"
            }
            // srcSheetList appears here without srcRangeList, unlike in the lists for 148 and 908.
            10112->{
                this.params = listOf<String>("sheetList", "srcSheetList","activeCell", "rid","rangeList", "imageJsonArray" )
                this.url = "gridaction"
            }
            // Minimal selection list, sent to useraction.
            10057 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url = "useraction"
            }

            // Every commentAction list puts rid first. 1001 and 1007 send the same five names, and
            // 1008 and 1009 add cid to them.
            1001 -> {
                this.params = listOf<String>("rid", "sheetList", "disId", "rangeList", "content")
                this.url = "commentAction"
            }
            // Carries content and activeCell but no disId.
            1000  -> {
                this.params = listOf<String>("rid", "sheetList","content", "rangeList", "activeCell")
                this.url = "commentAction"

            }
            // Five ids share the four-name list, which has no content.
            1003, 1004, 1006, 1005, 1012 -> {
                this.params = listOf<String>("rid", "sheetList", "disId", "rangeList")
                this.url = "commentAction"
            }
            1008, 1009-> {
                this.params = listOf<String>("rid", "sheetList", "disId", "rangeList", "content", "cid")
                this.url = "commentAction"
            }
            1010, 1013-> {
                this.params = listOf<String>("rid", "sheetList","rangeList", "cid", "disId")
                this.url = "commentAction"
            }
            // Three ids send only rid, to discussionaction.
            1011, 1014, 1015-> {
                this.params = listOf<String>("rid")
                this.url = "discussionaction"
            }
            // Only rid and rangeId go to fetchpublishdata.
            900  -> {
                this.params = listOf<String>("rid","rangeId"  )
                this.url = "fetchpublishdata"
            }
            // Sends oldrsid and sid together with ranges and meta, without sheetList.
            903-> {
                this.params = listOf<String>("currentSheet","oldrsid","sid","ranges","rid","meta")
                this.url = "hjoincollab"
            }
            10135 -> {
                this.params = listOf<String>("rid", "activeCell", "rangeList", "sheetList", "clrFormat" )
                this.url = "gridaction"
            }
            // Pivot sort list with headerIndex, isAscending and sortMode, for gridaction.
            687 -> {
                this.params = listOf<String>("rid", "sheetList", "activeCell","pivotId","fieldType", "headerIndex" , "isAscending", "overwriteData", "sortMode")
                this.url = "gridaction"
            }
            38 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "value", "rid")
                this.url = "gridaction"
            }
            10033 -> {
                this.params = listOf<String>("rid", "sheetList", "rangeList")
                this.url = "useraction"
            }
            // One of the few lists that name prevSheetView and sheet_view. The underscore in
            // sheet_view is sent as written.
            1281-> {
                this.params = listOf<String>("sheetList","rid","prevSheetView", "sheet_view", "cellRespNeeded")
                this.url = "gridaction"
            }
            10030 -> {
                this.params = listOf<String>("rid", "sheetList", "rangeList")
                this.url = "useraction"
            }
            10031-> {
                this.params = listOf<String>("rid")
                this.url = "useraction"
            }
            // 902 and 903 both carry ranges and meta. 902 names the sheet through
            // associatedSheetName and adds four view-port flags.
            902 -> {
                this.params = listOf<String>("associatedSheetName","ranges","meta","rid","isPersist","isTruncateViewPort","isDataNeeded","isCachedViewPort")
                this.url = "fetchdata"

            }
            908 -> {
                this.params = listOf<String>("rid", "sheetList", "activeCell", "srcSheetList", "srcRangeList", "rangeList", "isCopy", "currSheetName")
                this.url = "gridaction"

            }

            // Three names, rid, collabstatus and bv, go to getstatus.
            455 -> {
                this.params = listOf<String>("rid", "collabstatus", "bv")
                this.url = "getstatus"

            }


            // 10059 and 10058 build the same six names. Only the endpoint differs: gridaction
            // here, useraction there.
            10059 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "pns", "isCustom", "rid")
                this.url = "gridaction"

            }

            10023-> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell","value" ,"rid")
                this.url = "gridaction"
            }
            10058->{
                this.params = listOf<String>( "sheetList", "rangeList", "activeCell", "pns", "isCustom","rid")
                this.url = "useraction"
            }
            109, 110->{
                this.params = listOf<String>("sheetList","rangeList" ,"activeCell" ,"rid")
                this.url = "gridaction"
            }
            41->{
                this.params = listOf<String>("sheetList","rangeList" ,"activeCell" ,"value","isOptimal","rid")
                this.url = "gridaction"
            }
            // Nine names. The leading commas are ordinary argument separators.
            60->{
                this.params = listOf<String>(
                        "sheetList"
                        ,"rangeList"
                        ,"activeCell"
                        ,"sortAndIndex"
                        ,"numberOfColumns"
                        ,"isSortColumns"
                        ,"containsHeader"
                        ,"isCaseSensitive"
                        ,"rid")
                this.url = "gridaction"
            }
            // Goes to sendMessage with loginname, userid, color and editstatus. currSheetName
            // follows rid.
            166->{
                this.params = listOf<String>(
                        "sheetList"
                        ,"rangeList"
                        ,"activeCell"
                        ,"loginname"
                        ,"userid"
                        ,"color"
                        ,"editstatus"
                        ,"rid",
                        "currSheetName")
                this.url = "sendMessage"
            }
            44, 45->{
                this.params = listOf<String>(
                        "sheetList"
                        ,"rangeList"
                        ,"activeCell"
                        ,"rid")
                this.url = "gridaction"
            }

            77->{
                this.params = listOf<String>(
                        "sheetList"
                        ,"rangeList"
                        ,"activeCell",
                        "value"
                        ,"rid")
                this.url = "gridaction"
            }
            // dataType comes first, before sheetList.
            10113,10114->{
                this.params=listOf<String>("dataType", "sheetList", "rangeList", "activeCell", "rid")
                this.url = "gridaction"
            }
            1007->{
                this.params = listOf<String>(
                        "rid"
                        ,"sheetList"
                        ,"disId",
                        "rangeList" ,
                        "content")
                this.url = "commentAction"
            }
            // 10025 sends plits and pld, 10028 adds plid and pldi, and 10029 and 10032 send plid
            // without plits or pld.
            10025->{
                this.params = listOf<String>(
                        "rid"
                        ,"sheetList"
                        ,"rangeList"
                        ,"plits",
                        "pld")
                this.url = "gridaction"
            }
            10029->{
                this.params = listOf<String>(
                        "rid"
                        ,"sheetList"
                        ,"rangeList"
                        ,"plid")
                this.url = "gridaction"
            }
            // rid alone, to useraction. Id 10031 does the same.
            10022->{
                this.params = listOf<String>(
                        "rid"
                        )
                this.url = "useraction"
            }
            // The string "url" in this list is a request parameter name. It has nothing to do with
            // the url property set just below.
            56->{
                this.params = listOf<String>(
                        "sheetList"
                        ,"rangeList"
                        ,"activeCell"
                        ,"subMode"
                        ,"cellValue"
                        , "url"
                        , "rid")
                this.url = "gridaction"
            }
            // Same subMode as 56, but sends comment in place of cellValue and url, with
            // currSheetName last.
            57->{
                 this.params = listOf<String>("sheetList"
                        ,"rangeList"
                        ,"activeCell"
                        , "subMode"
                        ,"comment"
                        ,"rid",
                         "currSheetName")
                this.url = "gridaction"
            }
            43->{
                this.params = listOf<String>(
                        "sheetList"
                        ,"rangeList"
                        ,"activeCell"
                        ,"style"
                        , "rid")
                this.url = "gridaction"
            }
            // 10073, 10136, 10148, 10150 and 10133 all post to gridaction and start with rid,
            // activeCell, rangeList and sheetList. 10150 and 10133 both add tableProperties and
            // newTableName, in the same order.
            10073->{
                this.params = listOf<String>("rid"
                        ,"activeCell"
                        ,"rangeList"
                        ,"sheetList"
                        ,"containsHeader"
                )
                this.url = "gridaction"
            }
            10136->{
                this.params = listOf<String>("rid"
                        ,"activeCell"
                        ,"rangeList"
                        ,"sheetList"
                        ,"tableStyle"
                        ,"clrFormat"
                )
                this.url = "gridaction"
            }
            // 10132, 10134 and 10159 leave out activeCell and go to useraction. 10159 also leaves
            // out sheetList.
            10132->{
                this.params = listOf<String>("rid"
                 ,"rangeList"
                 ,"sheetList"
                )
                this.url = "useraction"
            }
            37->{
                this.params = listOf<String>(
                        "sheetList"
                        ,"rangeList"
                        ,"activeCell", "rid")
                this.url = "gridaction"

            }
            42->{
                this.params = listOf<String>(
                        "sheetList"
                        ,"rangeList"
                        ,"activeCell"
                        ,"style",
                        "rid")
                this.url = "gridaction"
            }
            // formatString and frmtCellsParam are sent together with type.
            147 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "type",
                        "formatString",
                        "frmtCellsParam",
                        "rid")
                this.url = "gridaction"
            }
            695-> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "rid")
                this.url = "useraction"
            }
            10115 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "activeCell",
                        "rangeList",
                        "rid",
                        "imgValueAry")
                this.url = "gridaction"
            }
            // Sends isDragDrop and srcRangeList with the selection. Unlike the list for 148, there
            // is no srcSheetList.
            123, 124 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "isDragDrop",
                        "srcRangeList",
                        "rid")
                this.url = "gridaction"
            }
            // savetomyacc list with no sheetList, and RMNAME again in capitals.
            212 -> {
                this.params = listOf<String>(
                        "saveChanges",
                        "remoteView",
                        "sheetName",
                        "RMNAME",
                        "doc",
                        "mode",
                        "rid")
                this.url = "savetomyacc"
            }
            // Puts border in the value slot of the usual five-name shape.
            36 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "border",
                        "rid")
                this.url = "gridaction"
            }
            9007 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "activeCell",
                        "rangeList",
                        "rid")
                this.url = "useraction"
            }
            // 9000 and 9007 both use useraction. 9000 adds currentSheet at the front.
            9000 -> {
                this.params = listOf<String>(
                        "currentSheet",
                        "rangeList",
                        "sheetList",
                        "activeCell",
                        "rid")
                this.url = "useraction"
            }
            // 238, 239, 240, 752 and 753 each build the same five names with conditionsparamNew,
            // as five separate literals. A change to one leaves the other four as they were.
            238 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "conditionsparamNew",
                        "rid"

                )
                this.url = "gridaction"

            }
            239 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "conditionsparamNew",
                        "rid"

                )
                this.url = "gridaction"

            }
            240 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "conditionsparamNew",
                        "rid"

                )
                this.url = "gridaction"

            }
            752 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "conditionsparamNew",
                        "rid"

                )
                this.url = "gridaction"

            }
            753 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "conditionsparamNew",
                        "rid"

                )
                this.url = "gridaction"

            }
        // This branch is indented less than its neighbours. Indentation has no effect on matching.
        10148 -> {
            this.params = listOf<String>(
                    "rid"
                    ,"activeCell"
                    ,"rangeList"
                    ,"sheetList"
            )
            this.url = "gridaction"
        }
            10150 -> {
                this.params = listOf<String>(
                        "rid"
                        ,"activeCell"
                        ,"rangeList"
                        ,"sheetList"
                        ,"tableProperties"
                        ,"newTableName"
                )
                this.url = "gridaction"
            }
            10134 -> {
                this.params = listOf<String>(
                        "rid"
                        ,"rangeList"
                        ,"sheetList"
                )
                this.url = "useraction"
            }
            10133 -> {
                this.params = listOf<String>(
                        "rid"
                        ,"activeCell"
                        ,"rangeList"
                        ,"sheetList"
                        ,"tableProperties"
                        ,"newTableName"
                )
                this.url = "gridaction"
            }
            10159 -> {
                this.params = listOf<String>(
                        "rid"
                        ,"rangeList"
                )
                this.url = "useraction"
            }
            // Only activeCell and rid are sent. sheetList is absent.
            10143 -> {
                this.params = listOf<String>(
                        "activeCell"
                        ,"rid"
                )
                this.url = "useraction"
            }
            // isSolidCopy, isRequiredTabSeparatedValues and ver come before rid and currSheetName,
            // and the list goes to useraction.
            760, 761 -> {
                this.params = listOf<String>(
                        "sheetList",
                        "rangeList",
                        "activeCell",
                        "isSolidCopy",
                        "isRequiredTabSeparatedValues",
                        "ver",
                        "rid",
                        "currSheetName")
                this.url = "useraction"
           }
            // Name only, with no position or size, unlike the lists for 231 to 234.
            236 -> {
                this.params = listOf<String>("rid", "currentSheet", "name", "sheetList", "activeCell")
                this.url = "gridaction"
            }
            // activeCell without rangeList.
            156 -> {
                this.params = listOf<String>("sheetList", "activeCell", "rid")
                this.url = "gridaction"
            }
            // The only branch posting to macro.
            181 -> {
                this.params = listOf<String>("sheetList", "currSheetName", "rangeList", "macroName", "moduleName", "rid")
                this.url = "macro"
            }
            195 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "rid")
                this.url = "useraction"
            }
            // 210 and 213 build the same two names, newDocName and rid, but go to save and copydoc
            // respectively.
            210 -> {
                this.params = listOf<String>("newDocName", "rid")
                this.url = "save"
            }
            213 -> {
                this.params = listOf<String>("newDocName", "rid")
                this.url = "copydoc"
            }
            245, 246 -> {
                this.params = listOf<String>("sheetList", "rid", "currSheetName")
                this.url = "gridaction"
            }
            // Sends color to sheetaction with currSheetName, whereas 7 and 8 send color to
            // gridaction.
            277 -> {
                this.params = listOf<String>("sheetList", "color", "currSheetName", "rid")
                this.url = "sheetaction"
            }
            291 -> {
                this.params = listOf<String>("rid", "sheetList", "zoomVal")
                this.url = "gridaction"
            }
            429 -> {
                this.params = listOf<String>("rid", "sheetList", "rangeList", "row", "column")
                this.url = "gridaction"
            }
            // Sixty names. The list for 696 has the same names without the leading sheetList and
            // activeCell, and posts to previewaction instead of chartaction.
            652, 75 -> {
                this.params = listOf<String>("sheetList", "activeCell", "currentSheet", "id", "chartType", "dataRange", "seriesIn", "frl", "fcl",
                        "lpos", "sr", "sc", "srd", "scd", "left", "top", "wd", "ht", "title", "subTitle", "xTitle", "tooltip", "zoom",
                        "animation", "trendline", "isFloating", "majorGridLineWidth", "minorTickInterval", "xLabel", "yLabel",
                        "isSingleYAxis", "isIncludeHiddenCells", "labelFormat", "spline", "appedingWay", "isMarker", "trendlineType",
                        "threshold", "degree", "autoExpand", "actionList", "isPivotChart", "isCloned", "comboChartTypes", "yAxis",
                        "lineStyles", "isFromZia", "rid", "aggregation", "filter", "titleAlign", "subTitleAlign", "inverted",
                        "reversed", "binning", "sortingOrder", "labelPosition", "isDataSorted", "defaultColorsState", "defaultColors")
                this.url = "chartaction"
            }
            663 -> {
                this.params = listOf<String>("rid", "sheetList", "rangeList", "activeCell", "dvJSON", "currentSheet")
                this.url = "gridaction"
            }
            // Sixteen names that include three sheet/range pairs: src, plain and dstn.
            680 -> {
                this.params = listOf<String>("srcSheetList", "srcRangeList", "activeCell", "sheetList", "rangeList",
                        "dstnSheetList", "dstnRangeList", "fields", "pivotFunctions", "pivotId", "groups", "overwriteData",
                        "isNewSheet", "pivotTemplateID", "totalOption", "rid")
                this.url = "gridaction"
            }
            // The pivotId branches post to gridaction, except 689, which uses useraction. This one
            // is the shortest, with three names.
            682 -> {
                this.params = listOf<String>("pivotId", "overwriteData", "rid")
                this.url = "gridaction"
            }
            684 -> {
                this.params = listOf<String>("rid", "sheetList", "activeCell", "pivotId", "fieldType", "headerIndex",
                        "pivotFilterJsonParam", "selectAll", "overwriteData", "filtertype", "fc1", "fv1", "fv2", "sortMode")
                this.url = "gridaction"
            }
            686 -> {
                this.params = listOf<String>("activeCell", "sheetList", "rangeList", "rid", "dstnSheetList", "dstnRangeList",
                        "pivotId", "overwriteData", "isNewSheet")
                this.url = "gridaction"
            }
            689 -> {
                this.params = listOf<String>("rid", "currentSheet", "pivotId", "value", "row", "column")
                this.url = "useraction"
            }
            696 -> {
                this.params = listOf<String>("currentSheet", "id", "chartType", "dataRange", "seriesIn", "frl", "fcl", "lpos",
                        "sr", "sc", "srd", "scd", "left", "top", "wd", "ht", "title", "subTitle", "xTitle", "tooltip", "zoom",
                        "animation", "trendline", "isFloating", "majorGridLineWidth", "minorTickInterval", "xLabel", "yLabel",
                        "isSingleYAxis", "isIncludeHiddenCells", "labelFormat", "spline", "appedingWay", "isMarker", "trendlineType",
                        "threshold", "degree", "autoExpand", "actionList", "isPivotChart", "isCloned", "comboChartTypes", "yAxis",
                        "lineStyles", "isFromZia", "rid", "aggregation", "filter", "titleAlign", "subTitleAlign", "inverted",
                        "reversed", "binning", "sortingOrder", "labelPosition", "isDataSorted", "defaultColorsState", "defaultColors")
                this.url = "previewaction"
            }
            // isAndroidClient travels with the series settings to useraction.
            6005 -> {
                this.params = listOf<String>("sheetList", "activeCell", "currentSheet", "rid", "seriesIn", "dataRange",
                        "appedingWay", "fcl", "frl", "isIncludeHiddenCells", "isAndroidClient")
                this.url = "useraction"
            }
            // 759 sends stc and 762 sends crs. They also differ in endpoint.
            759 -> {
                this.params = listOf<String>("sheetList", "stc", "currSheetName", "rid")
                this.url = "useraction"
            }
            762 -> {
                this.params = listOf<String>("sheetList", "crs", "currSheetName", "rid", "currentSheet")
                this.url = "gridaction"
            }
            // 768 and 888 each post a short list to sheetaction.
            768 -> {
                this.params = listOf<String>("sheetList", "subMode", "insertAfter", "copyLocks", "rid")
                this.url = "sheetaction"
            }
            888 -> {
                this.params = listOf<String>("sheetList", "isRTL", "rid")
                this.url = "sheetaction"
            }
            // 890 and 9004 to 9010 all share currentSheet, sheetList, activeCell and rid. Apart
            // from 9004, they also carry holderID, and each adds one further name: query, limit,
            // resetAction or fRanges.
            890 -> {
                this.params = listOf<String>("currentSheet", "query", "holderID", "sheetList", "activeCell", "rid")
                this.url = "useraction"
            }
            // 1122 and 6001 both carry subAction and go to chartaction. 6001 sends chartStyles and
            // no rangeList.
            1122 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "id", "currSheetName", "rid", "value", "subAction")
                this.url = "chartaction"
            }
            6001 -> {
                this.params = listOf<String>("sheetList", "activeCell", "id", "currentSheet", "rid", "subAction", "chartStyles")
                this.url = "chartaction"
            }
            9004 -> {
                this.params = listOf<String>("currentSheet", "query", "dataRange", "sheetList", "activeCell", "rid")
                this.url = "useraction"
            }
            9008 -> {
                this.params = listOf<String>("currentSheet", "holderID", "sheetList", "activeCell", "limit", "rid")
                this.url = "useraction"
            }
            9009 -> {
                this.params = listOf<String>("currentSheet", "holderID", "sheetList", "activeCell", "resetAction", "rid")
                this.url = "useraction"
            }
            9010 -> {
                this.params = listOf<String>("currentSheet", "holderID", "sheetList", "activeCell", "fRanges", "rid")
                this.url = "useraction"
            }
            9501 -> {
                this.params = listOf<String>("rid", "sheetList", "rangeList", "activeCell", "ziaParams")
                this.url = "useraction"
            }
            10028 -> {
                this.params = listOf<String>("rid", "sheetList", "rangeList", "plits", "pld", "plid", "pldi")
                this.url = "gridaction"
            }
            10032 -> {
                this.params = listOf<String>("rid", "sheetList", "plid")
                this.url = "gridaction"
            }
            // id travels with the selection to useraction.
            10060 -> {
                this.params = listOf<String>("sheetList", "activeCell", "rangeList", "id", "rid")
                this.url = "useraction"
            }
            // 10076 and 10095 each have their own endpoint, mobileSheetProperties and
            // docFinalAction.
            10076 -> {
                this.params = listOf<String>("rid")
                this.url = "mobileSheetProperties"
            }
            10095 -> {
                this.params = listOf<String>("rid", "finalStatus")
                this.url = "docFinalAction"
            }
            // The list for 200, in the same order, without isCellImage.
            10111 -> {
                this.params = listOf<String>("sheetList", "activeCell", "rangeList", "currSheetName", "imageJsonArray", "rid")
                this.url = "gridaction"
            }
            // Eight names, including isCtrlPressed, srcCount and fillDirection.
            54 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "isCtrlPressed", "srcCount", "fillDirection", "type", "rid")
                this.url = "gridaction"
            }
            // Sends value without activeCell.
            55 -> {
                this.params = listOf<String>("sheetList", "value", "rangeList", "rid")
                this.url = "gridaction"
            }
            // The shortest chart list: the chart is named by id, with no position or size.
            73 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "id", "rid", "currSheetName")
                this.url = "chartaction"
            }
            74 -> {
                this.params = listOf<String>("sheetList", "rangeList", "activeCell", "id", "sr", "sc", "srd", "scd", "left", "top",
                        "isReadChartOptions", "rid", "currSheetName")
                this.url = "chartaction"
            }
        }
    }
}
