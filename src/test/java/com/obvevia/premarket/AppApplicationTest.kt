package com.obvevia.premarket

import android.app.Activity
import androidx.work.Data
import app.realtime.StandIn
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.obvevia.premarket.jobs.UserInfoWorker
import components.AppSingletonComponent
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import premarket.repository.LocalStorage
import premarket.repository.UserRepository
import com.obvevia.premarket.models.serverModels.UserInfoModel
import timber.log.Timber

/**
 * The application as the manifest starts it (DaggerAppComponent, the initializers, the WorkManager
 * configuration), and UserInfoWorker as that configuration's worker factory builds it, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AppApplicationTest {

    companion object {
        private lateinit var server: StandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            // A quote step of 60_000 ms means one step a minute. The server is shared by all
            // tests, and stopServer clears the system properties it set.
            server = StandIn(60_000)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as AppApplication

    /**
     * These are parameters as WorkManager would pass them, except that every executor runs its
     * task at once on the calling thread. The progress and foreground updaters return an already
     * completed future, so doWork needs no running WorkManager.
     */
    private fun params(): WorkerParameters {
        val done = SettableFuture.create<Void>().apply { set(null) }
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            app.workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, _ -> done }, ForegroundUpdater { _, _, _ -> done }
        )
    }

    @Test
    fun startBuildsTheGraphRunsTheInitializersAndTheForegroundQueuesTheUserInfo() {
        assertTrue(app.generatedComponent() is AppSingletonComponent)
        // Exactly two initializers are expected on the application.
        assertEquals(2, app.initializers.size)
        assertTrue(Timber.treeCount > 0)

        // Setting up any activity brings the app to the foreground, and that is what should
        // enqueue the UserInfo work checked below.
        Robolectric.buildActivity(Activity::class.java).setup()

        // single() fails if the unique name holds no work or more than one item.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UserInfo").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // ENQUEUED with a CONNECTED constraint means the work is queued to wait for a network and
        // has not run yet.
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }

    @Test
    fun theWorkerFactoryBuildsUserInfoWorkerWhichStoresTheTradersNumber() = runBlocking {
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, UserInfoWorker::class.java.name, params()) as UserInfoWorker

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertTrue((app.workerFactory as LocalStorage).traderPhoneNumber!!.isNotEmpty())
    }

    @Test
    fun networkFailuresAreRetriedOtherFailuresEndTheWork() = runBlocking {
        // Builds the worker with a repository whose load throws the given error, so only the
        // worker's own error handling decides the result.
        fun failingWith(error: Exception) = UserInfoWorker(app, params(), object : UserRepository {
            override suspend fun loadUserInfo(): UserInfoModel = throw error
            override suspend fun saveUserInfo(model: UserInfoModel) = Unit
        })

        // An IOException asks for a retry, while an IllegalStateException fails the work.
        assertEquals(ListenableWorker.Result.retry(), failingWith(IOException("offline")).doWork())
        assertEquals(ListenableWorker.Result.failure(), failingWith(IllegalStateException("bad")).doWork())
    }
}
