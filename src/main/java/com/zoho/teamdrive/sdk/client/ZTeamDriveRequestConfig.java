package com.zoho.teamdrive.sdk.client;

/**
 * Anchor for loading the SDK's configuration file (teamdriveconfig.properties) from the class path.
 */
public class ZTeamDriveRequestConfig {
}
