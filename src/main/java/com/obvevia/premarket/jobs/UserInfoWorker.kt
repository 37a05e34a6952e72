/*
 * Loads user info through the repository as background work that WorkManager runs only while a
 * network is connected. A network exception asks WorkManager to retry later; any other exception
 * is logged and ends the work as failed. enqueue submits it under a fixed unique name with KEEP,
 * so calling it while that work is pending or running adds nothing.
 */
package com.obvevia.premarket.jobs

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import logging.ErrorLogger

import errors.isNetworkException

import premarket.repository.UserRepository

class UserInfoWorker(
    context: Context,
    params: WorkerParameters,
    private val userRepository: UserRepository): CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            userRepository.loadUserInfo()
            Result.success()
        } catch (exception: Exception) {
            // Only network errors are retried, since they may pass once connectivity returns;
            // other errors would fail again.
            if (exception.isNetworkException()) {
                ErrorLogger.logMessage("network exception " + exception.message)
                Result.retry()
            } else {
                ErrorLogger.logException(exception)
                Result.failure()
            }
        }
    }

    companion object {
        /**
         * Named, unique work with KEEP makes repeated calls, for example from several screens,
         * collapse into one request.
         */
        fun enqueue(context: Context) {
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    "UserInfo",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(UserInfoWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .build()
                )
        }
    }
}
