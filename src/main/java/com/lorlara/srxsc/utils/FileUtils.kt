/*
 * Recursively sums file sizes under a folder and deletes whole folder trees.
 */
package com.lorlara.srxsc.utils

import java.io.File

object FileUtils {

    fun getFolderSize(file: File): Long {
        var size: Long = 0
        file.listFiles()?.forEach {
            size +=
                if (it.isDirectory) getFolderSize(it)
                else it.length()
        }
        return size
    }

    fun deleteFile(file: File):Boolean{
        if (file.isDirectory) {
            val children = file.list()
            children?.forEach {
                // Children are deleted first because a directory must be empty to delete. The
                // first failure stops the walk and returns false.
                if (!deleteFile(File(file,it)) ){
                    return false
                }
            }
        }
        return file.delete()
    }
}
