/*
 * Keeps the top formula bar in step with the workbook's active cell. Field injection supplies the
 * shared bar state, workbook, grid view model and OLE view model. The injected init methods then
 * alias the state's LiveData and register grid callbacks. On a scroll to a cell or a content
 * update, the active cell's text is written to the shared content, and the bar's enable flags are
 * turned off.
 */
package com.zoho.sheet.android.reader.feature.formulabar

import androidx.lifecycle.LiveData

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.utils.postValueT

import javax.inject.Inject

@ViewModelScope
open class ZSTopFbViewModel @Inject constructor(): ZSBaseViewModel() {

    @Inject
    lateinit var topFbState: ZSTopFbState
    @Inject
    lateinit var workbook : Workbook
    @Inject
    lateinit var gridViewViewModel : GridViewViewModel
    @Inject
    lateinit var olePresenterViewModel: ZSOlePresenterViewModel
    lateinit var content : LiveData<String>
    lateinit var fxEnabled : LiveData<Boolean>
    lateinit var isViewEnabled : LiveData<Boolean>
    lateinit var isVisible : LiveData<Boolean>
    lateinit var isExpanded : LiveData<Boolean>

    /**
     * Dagger runs injected methods after field injection, so topFbState is already set here; these
     * properties point at the same LiveData objects, so writes through topFbState show here.
     */
    @Inject
    fun initLiveData() {
        content = topFbState.content
        fxEnabled = topFbState.fxEnabled
        isViewEnabled = topFbState.isViewEnabled
        isVisible = topFbState.isVisible
        isExpanded = topFbState.isExpanded
    }

    /**
     * Both grid events, a scroll to a cell and a content update, refresh the bar through
     * updateFormulaBarContent.
     */
    @Inject
    fun initStateObserver() {
        gridViewViewModel.viewPresenterCallbacks.add(object : GridViewPresenter.GridViewPresenterCallbacks(){
            override fun scrollToCell() {
                updateFormulaBarContent()
            }
        })
        gridViewViewModel.contentUpdateListeners.add(object : GridViewPresenter.ContentUpdateListeners{
            override fun updateContent() {
                updateFormulaBarContent()
            }
        })
    }

    /**
     * Does nothing when there is no active sheet or active cell range.
     */
    open fun updateFormulaBarContent() {
        workbook.getActiveSheet()?.let{
            val  activeCellRange = it.getActiveInfo().getActiveCellRange()
            activeCellRange?.apply {
                setDummyFormulaBarContent(it,activeCellRange)
            }
        }
    }

    open fun onFxIconClicked() {
    }

    open fun onTextAreaTapped(isKeyBoardConnected:Boolean) {
    }

    /**
     * Only the range's top-left cell (startRow, startCol) is read; if it has no content, the
     * content LiveData keeps its previous value.
     */
    open fun setDummyFormulaBarContent(sheet:Sheet? , activeCellRng: Range<SelectionProps>?){
        var isCheckBoxRange= false
        var cellContent :CellContent?
        activeCellRng?.let {
            isCheckBoxRange = sheet?.isRangeContainsCheckBox(it as Range<Any>) == true
        }
        // Every refresh turns off the view, edit and fx flags, whichever cell is active.
        setUpperFormulaBarEnabled(false)
        activeCellRng?.let{ rng ->
            cellContent=sheet?.getCellContent(rng.startRow,rng.startCol);
            cellContent?.let {
                val value: String?
                if (isCheckBoxRange || (workbook.isPublished() && !workbook.isShowFormulas())) {
                    value = it.getDisplayValue()
                } else {
                    value = getStringToDisplay(sheet, cellContent)
                }
                // While an OLE object is the last clicked item, the bar is blanked.
                if(olePresenterViewModel.lastClickedObject != null) {
                    topFbState.content.setValue("")
                } else {
                    topFbState.content.setValue(value)
                }
            }
        }
    }

    /**
     * Returns an empty string for null cellData or a cell without a formula; for an array formula,
     * returns null if the referenced cell is missing.
     */
    fun getStringToDisplay(sheet:Sheet? , cellData: CellContent?):String?{
        cellData?.let {
            var formula:String? = null
            when(it.arrayFormula){
                null->{
                    formula=it.getFormulaValue() ?: ""
                }else ->{
                // Array formula cells show the formula of the cell referenced by the array formula
                it.arrayFormula?.let {arrayFormula->
                    sheet?.getCellContent(arrayFormula.getInt(0),arrayFormula.getInt(1))?.let {arrayFormulaCellData->
                        formula=arrayFormulaCellData.getFormulaValue()
                    }
                }
            }
            }

            return formula

        }
        return ""
    }

    /**
     * View and edit flags need enable and an online workbook; fx also needs isEditable() to equal
     * 1, so fx can be off while the others are on.
     */
    fun setUpperFormulaBarEnabled(enable : Boolean) {
        topFbState.isViewEnabled.postValueT(enable && workbook.isOffline().not()
        )
        topFbState.contentEditEnabled.postValueT(enable && workbook.isOffline().not()
        )
        topFbState.fxEnabled.postValueT(enable
                && workbook.isOffline().not()
                && workbook.isEditable() == 1 )
    }

    /**
     * A null value counts as collapsed, so the first toggle from an unset state expands.
     */
    fun toggleExpandedState() {
        topFbState.isExpanded.setValue(isExpanded.value != true)
    }


}
