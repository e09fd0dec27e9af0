package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import java.util.concurrent.Callable

class q_2(
    private val a: WorkDatabase
) {

    /**
     * Returns the next valid job scheduler id inside the given range.
     *
     * @param min inclusive start
     * @param max inclusive end
     */
    fun b(min: Int, max: Int): Int {
        // Runs c inside one database transaction, so the read and the write under
        // "next_job_scheduler_id" are applied together.
        return a.runInTransaction(Callable { c(min, max) })
    }

    private fun c(min: Int, max: Int): Int {

        val stored = a.a("next_job_scheduler_id")

        // Example with min 1000 and max 2000: a stored 1500 is returned as is; a stored 5 gives
        // 1000, and 1001 is passed under the same key.
        return when {
            // Previously stored value already inside range → reuse
            stored in min..max -> stored

            else -> {
                // Store next available id
                a.b(
                    "next_job_scheduler_id",
                    min + 1
                )
                min
            }
        }
    }
}
