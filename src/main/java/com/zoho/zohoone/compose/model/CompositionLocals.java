package com.zoho.zohoone.compose.model;

import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.h0_2;
import androidx.navigation.NavController;
import androidx.navigation.r_2;

/**
 * Each holder is created once when the class loads, and every getter returns that same shared
 * holder.
 */
public abstract class CompositionLocals {
    // Defaults are null until a value is provided in the composition.
    private static g2_2 navController = h0_2.j(() -> defaultNavController());
    private static g2_2 backStackEntry = h0_2.j(() -> defaultBackStackEntry());
    private static g2_2 viewModel = h0_2.j(() -> defaultViewModel());

    private static final r_2 defaultBackStackEntry() {
        return null;
    }

    private static final MainComposeViewModel defaultViewModel() {
        return null;
    }

    private static final NavController defaultNavController() {
        return null;
    }

    public static final g2_2 getBackStackEntry() {
        return backStackEntry;
    }

    public static final g2_2 getViewModel() {
        return viewModel;
    }

    public static final g2_2 getNavController() {
        return navController;
    }
}
