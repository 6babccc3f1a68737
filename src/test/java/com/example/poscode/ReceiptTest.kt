/*
 * Runs ReceiptPrintAdapter's layout step for a fixed one-item sale. It checks the page count and
 * file name the adapter reports, and that a cancelled signal is answered with a cancel.
 */
package com.example.poscode

import android.os.CancellationSignal
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import androidx.test.core.app.ApplicationProvider
import com.example.poscode.domain.model.Transaction
import com.example.poscode.domain.model.TransactionItem
import com.example.poscode.domain.model.TransactionStatus
import com.example.poscode.ui.receipt.ReceiptPrintAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The layout step of printing a receipt. Robolectric has no PdfDocument backend (it is native, in either
 * graphics mode), so onWrite's PDF cannot be made here.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptTest {
    /**
     * Two Grilled Salmon at 2450 make the 4900 line and subtotal, and 4900 + 490 = 5390.
     */
    private val adapter = ReceiptPrintAdapter(
        ApplicationProvider.getApplicationContext(),
        Transaction("t-1", "table-2", listOf(TransactionItem("p-3", "Grilled Salmon", 2, 2450, 4900)), 4900, 490, 0, 5390, TransactionStatus.COMPLETED)
    )

    /**
     * Returns whichever callback fired, or null if the adapter answered neither before returning,
     * since the result is read right after onLayout.
     */
    private fun layout(signal: CancellationSignal?): Any? {
        var result: Any? = null
        // No old attributes or extras are passed, and only the A4 media size is set.
        adapter.onLayout(null, PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(), signal,
            object : PrintDocumentAdapter.LayoutResultCallback() {
                override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
                    result = info
                }

                override fun onLayoutCancelled() {
                    result = "cancelled"
                }
            }, null)
        return result
    }

    @Test fun layoutIsOneReceiptPageUnlessCancelled() {
        val info = layout(null) as PrintDocumentInfo
        assertEquals(1, info.pageCount)
        assertEquals("receipt.pdf", info.name)

        // A signal cancelled before the call makes layout report a cancel rather than finish.
        assertEquals("cancelled", layout(CancellationSignal().apply { cancel() }))
    }
}
