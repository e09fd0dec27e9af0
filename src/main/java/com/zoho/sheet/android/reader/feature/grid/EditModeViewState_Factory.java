/*
 * Dagger Factory for EditModeViewState: every get() call builds a new instance through
 * newInstance(), while create() always hands back the one factory kept in InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditModeViewState_Factory implements Factory<EditModeViewState> {
	@Override
	public EditModeViewState get() {
		return newInstance();
	}

	public static EditModeViewState_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static EditModeViewState newInstance() {
		return new EditModeViewState();
	}

	/**
	 * The shared factory is built only when create() first loads this class, and class
	 * initialization runs once.
	 */
	private static final class InstanceHolder {
		private static final EditModeViewState_Factory INSTANCE = new EditModeViewState_Factory();
	}
}
