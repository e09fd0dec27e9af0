/*
 * Adapts viewModel.onInputChanged into a (String) -> Unit callback, passing each new input value
 * straight through.
 */
package com.zoho.searchsdk.zia.compose

internal class ZiaInputChangeHandler(
    private val viewModel: ZiaChatViewModel,
) : (String) -> Unit {

    override fun invoke(input: String) {
        viewModel.onInputChanged(input)
    }
}
