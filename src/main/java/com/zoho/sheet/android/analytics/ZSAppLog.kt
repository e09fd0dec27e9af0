/*
 * Keeps a plain-text diagnostic log named logs.txt in the app's files directory. initFile must run
 * first: it points the shared file at logs.txt and truncates it with a header. Until then, both
 * write methods return without writing and readFromFile returns an empty list. Each write appends
 * a block framed by separator lines that holds a timestamp and only the fields supplied.
 * deleteFile removes the file but keeps the reference, so a later append creates it again without
 * the header.
 */
package com.zoho.sheet.android.analytics

import android.content.Context

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar

object ZSAppLog{

    var file : File? = null
    private val separator = "\n+------------------------------------+\n"
    private val title = "DIAGNOSTIC LOGS = logs.txt"
    /**
     * MONTH is zero-based, hence the +1. No field is zero-padded, so 7 minutes prints as "7", not
     * "07".
     */
    private fun getCurrentTime(): String{
        val calendar = GregorianCalendar()
        return calendar.get(Calendar.DATE).toString()+"-"+(calendar.get(Calendar.MONTH)+1).toString()+"-"+
                calendar.get(Calendar.YEAR).toString()+" "+calendar.get(Calendar.HOUR_OF_DAY).toString()+":"+
                calendar.get(Calendar.MINUTE).toString()+":"+calendar.get(Calendar.SECOND).toString()
    }

    fun deleteFile(){
        file?.delete()
    }

    fun initFile(context: Context){
        file = File(context.filesDir, "logs.txt")
        // Opening without append truncates any earlier log each time initFile runs.
        val fileWriter = FileWriter(file)
        val bufferedWriter = BufferedWriter(fileWriter)
        bufferedWriter.write("$separator${title}${separator}\n")
        bufferedWriter.close()
        fileWriter.close()
    }

    fun readFromFile(): List<String> {
        val data : MutableList<String> = mutableListOf()
        if (file != null) {
            try {
                // On an IOException the trace is printed and the lines read so far are returned.
                val fileReader = FileReader(file)
                val bufferedReader = BufferedReader(fileReader)
                var line: String? = bufferedReader.readLine()
                while (line != null) {
                    data.add(line)
                    line = bufferedReader.readLine()
                }
                bufferedReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return data
    }

    fun writeIntoFile(msg: String, resId : String? = null, sheetId : String? = null, isPexConnected : Boolean? = null, networkSpeed : String? = null, zuid : String? = null) {
        if(file == null)
            return
        val fileWriter = FileWriter(file, true)
        val bufferedWriter = BufferedWriter(fileWriter)
        bufferedWriter.write("$separator")
        bufferedWriter.write("${getCurrentTime()} : $msg\n")
        // A null value leaves this line out, while false prints "Not Connected".
        if(isPexConnected != null)
            bufferedWriter.write("Pex Connection Status : ${if (isPexConnected) "Connected" else "Not Connected"}\n")
        if (!resId.isNullOrEmpty())
            bufferedWriter.write("RESID : $resId\n")
        if (!sheetId.isNullOrEmpty())
            bufferedWriter.write("Sheet ID : $sheetId\n")
        // The exact string "0MBPS" counts as no reading and is skipped; the check is
        // case-sensitive.
        if(networkSpeed != null && networkSpeed!= "0MBPS")
            bufferedWriter.write("Network Speed : $networkSpeed\n")
        if (!zuid.isNullOrEmpty())
            bufferedWriter.write("ZUID : $zuid\n")
        bufferedWriter.write("$separator")
        bufferedWriter.close()
        fileWriter.close()
    }

    fun writeUserIdentity(zuid : String?, remoteZuid : String?){
        if(file == null)
            return
        val fileWriter = FileWriter(file, true)
        val bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.write("$separator")
            bufferedWriter.write("${getCurrentTime()}\n")
            // The remote ZUID wins when it is non-empty. Otherwise the active ZUID is written if
            // it is non-null, even when it is empty.
            if (!remoteZuid.isNullOrEmpty())
                bufferedWriter.write("Remote ZUID : $remoteZuid\n")
            else if (zuid != null)
                bufferedWriter.write("Active ZUID : $zuid\n")
            bufferedWriter.write("$separator")
        bufferedWriter.close()
        fileWriter.close()
    }

}
