package com.zoho.sheet.android.reader.feature.ole.usecases

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject

/**
 * Class to determine the menu-options for an OLE or ZSImage.
 * methods:
 *     determineMenuOptions
 * */
@ViewModelScope
class OleMenuUseCase @Inject constructor() {
    /**
     * This is the output of the OleMenuUseCase which describes the functions which can be performed on this Draw-Object.
     *  @variables
     *      options: The list of Function IDs.
     *          ie.
     *          - Download
     *          - Delete
     *          - Clone
     *      primaryOptionCount: Number of primary options among all the options.
     * */
    class OleMenuUseCaseOutput {
        val options = ArrayList<Int>()
        var primaryOptionCount = 3
    }

    /**
     * Abstract class to be used to hold all the necessary properties to calculate the functions on an OLE or ZSImage.
     * */
    abstract class OleMenuUseCaseInput {
        abstract var isSheetLocked: Boolean
        abstract var oleType: Int
        abstract var subType: Int
        abstract var isDownloadRestricted: Boolean

        /**
         * This refers to the Edit Mode. for example:
         *      0 -> Read-only mode.
         *      1 -> Read-write mode (Clone, Replace, Delete, etc.).
         * */
        abstract var isEditable: Int
        abstract var isPublishedDoc: Boolean
        abstract var displayHeight: Int
        abstract var displayWidth: Int
        abstract var chartType: String?
        abstract var macrosSize: Int
    }

    companion object

    /**
     * One output instance is reused by every call. Each call overwrites the previous result, so a
     * caller must copy the list to keep it.
     */
    private val oleMenuUseCaseOutput = OleMenuUseCaseOutput()

    /**
     * method to determine the list of functions which can be performed on an OLE or Image.
     * @variable
     *      isSheetLocked: Shows if the SHEET is protected or not.
     *      oleType: tells what type of OLE it is.
     *          1 stands for Chart
     *      subType: tells the kind of OLE it is.
     *          2 stands for a label (can run macros)
     *      isDownloadRestricted: Shows if the download functionality is restricted for that particular OLE or **image**.
     *          false means download functionality is enabled.
     *          true means download functionality is disabled.
     *      isEditable: Shows the editability of the SHEET. It stands for the Edit-Mode of the Sheet.
     *          0 stands for Read-only mode.
     *          1 stands for Read-write mode (Clone, Replace, Delete, etc.).
     *      displayHeight: Height of the Display
     *      displayWidth: Width of the Display (fewer primary options when it is less than the height)
     *      chartType: Type of the Chart (Applicable only if "oleType" is 1)
     *      macrosSize: Number of macros it holds (Applicable only if "subType" is 2)
     * */
    fun determineMenuOptions(input: OleMenuUseCaseInput): OleMenuUseCaseOutput {
        // Both resets are needed because the output is shared. Without them, options would pile up
        // and a portrait count of 2 would carry into later calls.
        oleMenuUseCaseOutput.options.clear()
        oleMenuUseCaseOutput.primaryOptionCount = 3
        val isLocked = input.isSheetLocked
        // For published documents, oleType and subType are ignored, and only download and the
        // image edit options are offered.
        if (!input.isPublishedDoc) {
            if (input.oleType == 1) {
                // Only charts drop to two primary options, and only when the display is narrower
                // than it is tall.
                if (input.displayWidth < input.displayHeight) {
                    oleMenuUseCaseOutput.primaryOptionCount = 2
                }
                // Example: an editable, unlocked animation chart on a portrait display yields
                // play, explore, reload, edit, delete and clone, with primaryOptionCount 2.
                if (input.chartType == "ANIMATION_CHART") {
                    oleMenuUseCaseOutput.options.add(R.string.play_chart)
                }
                oleMenuUseCaseOutput.options.add(R.string.explore_chart)
                // Editing options need isEditable to be exactly 1 and the sheet to be unlocked.
                // Any other isEditable value behaves as read-only.
                if (input.isEditable == 1 && !isLocked) {
                    if (input.chartType == "ANIMATION_CHART") {
                        oleMenuUseCaseOutput.options.add(R.string.reload_chart)
                    }
                    oleMenuUseCaseOutput.options.add(R.string.edit_chart)
                    oleMenuUseCaseOutput.options.add(R.string.delete)
                    oleMenuUseCaseOutput.options.add(R.string.clone)
                }
            } else if (input.subType == 2) {
                if (input.isEditable == 1 && !isLocked) {
                    // Run macro appears only when macrosSize is above zero.
                    if (input.macrosSize > 0) {
                        oleMenuUseCaseOutput.options.add(R.string.run_macro)
                    }
                    oleMenuUseCaseOutput.options.add(R.string.edit_label)
                    oleMenuUseCaseOutput.options.add(R.string.clone)
                    oleMenuUseCaseOutput.options.add(R.string.delete)
                }
            } else {
                oleMenuUseCaseOutput.options.add(R.string.download)
                if (input.isEditable == 1 && !isLocked) {
                    oleMenuUseCaseOutput.options.add(R.string.clone)
                    oleMenuUseCaseOutput.options.add(R.string.resize_to_original)
                    oleMenuUseCaseOutput.options.add(R.string.replace_image)
                    oleMenuUseCaseOutput.options.add(R.string.delete)
                }
            }
        } else {
            if (!input.isDownloadRestricted) {
                oleMenuUseCaseOutput.options.add(R.string.download)
            }
            if (input.isEditable == 1 && !isLocked) {
                oleMenuUseCaseOutput.options.add(R.string.clone)
                oleMenuUseCaseOutput.options.add(R.string.resize_to_original)
                oleMenuUseCaseOutput.options.add(R.string.replace_image)
                oleMenuUseCaseOutput.options.add(R.string.delete)
            }
        }
        // Returns the shared instance, not a copy.
        return oleMenuUseCaseOutput
    }
}
