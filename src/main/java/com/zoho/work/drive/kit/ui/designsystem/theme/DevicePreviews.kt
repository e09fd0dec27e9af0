/*
 * Groups four Compose previews under one annotation, so a composable marked with it renders on
 * phone, foldable and tablet devices. Only the first two previews draw a background.
 */
package com.zoho.work.drive.kit.ui.designsystem.theme

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Phone", group = "Devices", device = Devices.PHONE, showBackground = true)
@Preview(name = "Foldable", group = "Devices", device = Devices.FOLDABLE, showBackground = true)
@Preview(name="5.2\" Phone" ,showSystemUi = false,group = "DevicePreviews", device = Devices.PHONE)
@Preview(name="6.7\" Tablet" ,showSystemUi = false,group = "DevicePreviews", device = Devices.TABLET)
annotation class DevicePreviews
