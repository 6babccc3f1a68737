/*
 * Starts a system print job for one transaction and gives the framework a ReceiptPrintAdapter that
 * lays out and writes the receipt.
 */
package com.example.poscode.ui.receipt

import android.content.Context
import android.print.PrintManager
import com.example.poscode.domain.model.Transaction

class ReceiptPrinter(private val context: Context) {
    
    fun printReceipt(transaction: Transaction) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = "POSCode_Receipt_${transaction.id}"
        
        printManager.print(
            jobName,
            ReceiptPrintAdapter(context, transaction),
            null // PrintAttributes
        )
    }
}
