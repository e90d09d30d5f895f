/*
 * Asks the Play review API for review info, then launches the review flow on the given activity
 * once that request succeeds.
 */
package no.mellalin.app

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

object InAppRating {

    fun launchInAppRating(context: Context, activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            val reviewInfo: ReviewInfo?
            if (task.isSuccessful) {
                // A failed request is dropped silently, so no rating prompt appears.
                reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }
}
