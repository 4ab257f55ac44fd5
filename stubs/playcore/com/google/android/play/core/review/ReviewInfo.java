// Stand-in for the Play in-app review (com.google.android.play:core): the token that
// ReviewManager.requestReviewFlow gives for launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
