/*
 * Serves as a singleton access point to the file and remote-key tables, fetching the database
 * instance once, when the object is first touched. Lookups and clears pass straight to the DAOs,
 * while inserts and updates each run inside a Room transaction.
 */
package com.zoho.workdrive.webservice.handler.dbhandler

import androidx.room.withTransaction
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import com.zoho.workdrive.webservice.database.dao.FileDao
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

object FileDbHandler {

    private val database: WorkDriveDatabase = WorkDriveDatabase.getInstance()

    private val fileDao: FileDao = database.fileDao()

    private val remoteKeysDao: RemoteKeysDao = database.remoteKeysDao()

    fun clearFiles() {
        fileDao.clearFiles()
    }

    fun clearRemoteKeys() {
        remoteKeysDao.clearRemoteKeys()
    }

    suspend fun getFile(resourceId: String): FileInfo? = database.fileDao().getFile(resourceId)

    /**
     * flowOn moves only the upstream query emission to the IO dispatcher, while collectors keep
     * their own context.
     */
    fun observeFile(resourceId: String): Flow<FileInfo?> {
        return fileDao.getFileAsFlow(resourceId)
            .flowOn(Dispatchers.IO)
    }

    suspend fun insertFile(fileInfo: FileInfo) {
        database.withTransaction {
            fileDao.insertFile(fileInfo)
        }
    }

    suspend fun updateFile(fileInfo: FileInfo) {
        database.withTransaction {
            fileDao.updateFile(fileInfo)
        }
    }


    interface FileType



}
