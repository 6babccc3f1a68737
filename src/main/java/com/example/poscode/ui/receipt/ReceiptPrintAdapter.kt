/*
 * Builds a single-page PDF receipt for one transaction and hands it to the Android print
 * framework. onLayout reports a one-page document unless it is cancelled. onWrite then creates a
 * PdfDocument, has drawReceipt draw the receipt onto its only page, writes the result to the
 * destination descriptor and reports completion. The pdfDocument field is set only while onWrite
 * runs; its finally block closes and clears it whether or not the write succeeds. Amounts kept in
 * minor units are divided by 100 and printed with two decimals.
 */
package com.example.poscode.ui.receipt

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import com.example.poscode.domain.model.Transaction
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each onWrite call redraws the held transaction from the start, so repeated layout and write
 * passes give the same page.
 */
class ReceiptPrintAdapter(
    private val context: Context,
    private val transaction: Transaction
) : PrintDocumentAdapter() {

    private var pdfDocument: PdfDocument? = null
    
    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // Reporting the cancellation instead of finishing lets the framework drop this layout
        // pass.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        
        val info = PrintDocumentInfo.Builder("receipt.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(1)
            .build()
            
        // Passing true marks the layout as changed, so the framework requests a fresh write
        // instead of reusing earlier output.
        callback.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        pdfDocument = PdfDocument()
        
        // Single receipt-sized page 300 points wide and 600 tall, longer when the items need it
        // (drawReceipt ends 235 points plus 20 per item down the page)
        val pageInfo = PdfDocument.PageInfo.Builder(300, maxOf(600, 260 + transaction.items.size * 20), 1).create()
        val page = pdfDocument?.startPage(pageInfo)
        val canvas = page?.canvas
        
        if (canvas != null) {
            drawReceipt(canvas, transaction)
        }
        
        // PdfDocument needs every started page finished before writeTo is called.
        pdfDocument?.finishPage(page)
        
        try {
            // Write PDF
            pdfDocument?.writeTo(FileOutputStream(destination.fileDescriptor))
        } catch (e: IOException) {
            // The error message goes back to the print framework, and the finally block still
            // closes the document before this return.
            callback.onWriteFailed(e.message)
            return
        } finally {
            pdfDocument?.close()
            pdfDocument = null
        }
        
        // ALL_PAGES reports the whole one-page document as written, whatever ranges were asked
        // for.
        callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
    }
    
    /**
     * Draws from top to bottom by moving yPos, a text baseline. With two items: title 40, date 65,
     * rule 95, items 115 and 135, rule 165, subtotal 190, tax 210, total 235, footer 275.
     */
    private fun drawReceipt(canvas: Canvas, transaction: Transaction) {
        val paint = Paint().apply {
            color = Color.BLACK
            textSize = 12f
            typeface = Typeface.MONOSPACE // Use monospace for alignment
        }
        
        var yPos = 40f
        val xPos = 10f
        // This is half the 300-point page width, so CENTER-aligned text lands in the middle of the
        // page.
        val centerX = 150f
        
        // Header
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 18f
        canvas.drawText("POSCode Restaurant", centerX, yPos, paint)
        yPos += 25f
        
        paint.textSize = 10f
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        canvas.drawText(dateFormat.format(transaction.createdAt), centerX, yPos, paint)
        yPos += 30f
        
        // Items
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = 12f
        canvas.drawText("-------------------------------", xPos, yPos, paint) // Line
        
        // Each row moves down 20 points before it is drawn, so the first item sits 20 points below
        // the rule.
        for (item in transaction.items) {
            yPos += 20f
            val qtyStr = "${item.quantity}x"
            val name = item.productName
            
            canvas.drawText("$qtyStr $name", xPos, yPos, paint)
            
            // For example, totalMinor 1250 becomes "12.50". Locale.US keeps the dot separator
            // whatever the device locale is.
            val priceStr = String.format(Locale.US, "%.2f", item.totalMinor / 100.0)
            canvas.drawText(priceStr, 240f, yPos, paint)
        }
        
        yPos += 30f
        canvas.drawText("-------------------------------", xPos, yPos, paint)
        
        // Totals
        yPos += 25f
        canvas.drawText("Subtotal:", xPos, yPos, paint)
        val subtotalStr = String.format(Locale.US, "%.2f", transaction.subtotalMinor / 100.0)
        canvas.drawText(subtotalStr, 240f, yPos, paint)
        
        yPos += 20f
        canvas.drawText("Tax (10%):", xPos, yPos, paint)
        val taxStr = String.format(Locale.US, "%.2f", transaction.taxMinor / 100.0)
        canvas.drawText(taxStr, 240f, yPos, paint)
        
        yPos += 25f
        paint.textSize = 14f
        paint.isFakeBoldText = true
        canvas.drawText("TOTAL:", xPos, yPos, paint)
        val totalStr = String.format(Locale.US, "%.2f", transaction.totalMinor / 100.0)
        // Starts 10 points left of the other amounts, which use x 240.
        canvas.drawText(totalStr, 230f, yPos, paint)
        
        // Footer
        yPos += 40f
        // The same Paint carries bold, alignment and size from the earlier lines, so each one is
        // reset here.
        paint.isFakeBoldText = false
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 10f
        canvas.drawText("Thank you for your visit!", centerX, yPos, paint)
    }
}
