/*
 * Holds observable sidebar state in one view-model-scoped instance: the container size and
 * margins, a stack of open sections, enable flags for the menu entries, and which dynamic or
 * static tab is shown. Observers read these LiveData holders, and writers post new values to them.
 * Every holder except dynamicSection and staticSection starts with a value of 0, false or an empty
 * stack.
 */
package com.zoho.sheet.android.reader.feature.compose

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import java.util.Stack
import javax.inject.Inject

@ViewModelScope
open class ZSSideBarContainerState @Inject constructor(){
    /** SideBar and SidePanel Size Handler **/
    val sideBarContainerSizeChangeState = MutableLiveData<Int>(0)
    val sideBarTopMarginState = MutableLiveData<Int>(0)
    val sideBarBottomMarginState = MutableLiveData<Int>(0)
    /**
     * Pushing or popping the stack in place does not notify observers unless the LiveData value is
     * set again.
     */
    val sideBarStackState = MutableLiveData<Stack<ZSSideBarSection>>(Stack())

    /**Menu Enable State**/
    val isEnabled = MutableLiveData<Boolean>(false)
    val isViewEnabled = MutableLiveData<Boolean>(false)
    val fxEnabledState = MutableLiveData<Boolean>(false)
    val ziaEnabledState = MutableLiveData<Boolean>(false)
    val commentEnabledState = MutableLiveData<Boolean>(false)

    /**Dynamic Tab Visibility State**/
    val dynamicSection = MutableLiveData<ZSSideBarDynamicSection>()

    /**Static Tab Visibility State**/
    val staticSection = MutableLiveData<ZSSideBarStaticSection>()


    enum class ZSSideBarSection {
        FUNCTION, COMMENT, ZIA, DYNAMIC_SECTION,STATIC_SECTION
    }

    enum class ZSSideBarDynamicSection {
        CHART
    }

    enum class ZSSideBarStaticSection {
        VIEW, PICKLIST_CREATOR, MANAGE_PICKLIST, LOCK_CELL, LOCK_SHEET, MANAGE_LOCK,
        CLASSIC_CONDITIONAL_FORMAT, COLOR_SCALE, CF_MANAGE_RULES, PIVOT_TABLE, USER_PRESENCE,
        CREATE_DATA_VALIDATION, MANAGE_DATA_VALIDATION
    }
}
