package com.example.poscode

import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the print spooler, which Robolectric does not run: it keeps each job handed to PrintManager.
 */
@Implements(PrintManager::class)
class RecordingPrintManager {
    /**
     * Records the job name with its adapter and returns null, so callers get no PrintJob to
     * follow.
     */
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        jobs += printJobName to documentAdapter
        return null
    }

    companion object {
        /**
         * Shared by every test in the JVM and never cleared here, so checks read the last job.
         */
        val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>()
    }
}
