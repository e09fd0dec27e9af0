package com.google.android.play.core.review;

/** Stand-in for the Play in-app review service: a granted review request. */
public final class ReviewInfo {
}
