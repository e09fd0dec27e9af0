/*
 * Dagger Factory for ZSGotoViewState: every get() call builds a new instance through
 * newInstance(), while create() always hands back the one factory kept in InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.gotorange;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZSGotoViewState_Factory implements Factory<ZSGotoViewState> {
	@Override
	public ZSGotoViewState get() {
		return newInstance();
	}

	public static ZSGotoViewState_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static ZSGotoViewState newInstance() {
		return new ZSGotoViewState();
	}

	/**
	 * The shared factory is built only when create() first loads this class, and class
	 * initialization runs once.
	 */
	private static final class InstanceHolder {
		private static final ZSGotoViewState_Factory INSTANCE = new ZSGotoViewState_Factory();
	}
}
