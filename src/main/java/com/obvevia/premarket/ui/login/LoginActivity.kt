/*
 * Checks the typed address on the device, then passes it to the view model's register call and
 * waits for resultsLiveData. While a request runs, the button is disabled and the progress bar
 * shown. Every result arriving in onResult hides the progress bar and enables the button again. A
 * success sets RESULT_OK and finishes the screen; a failure is logged and a message is shown.
 */
package com.obvevia.premarket.ui.login

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.obvevia.premarket.R
import com.obvevia.premarket.models.responseModel.Resource
import logging.ErrorLogger

/**
 * Sign-in with an e-mail address: the device registers with it as its login, which opens the
 * account features (watch list, alerts, filters). The screens that need them come here; a
 * successful sign-in returns to them.
 */
class LoginActivity : Hilt_LoginActivity(R.layout.activity_login) {

    private val viewModel: LoginViewModel by viewModels()

    private lateinit var email: EditText
    private lateinit var submit: Button
    private lateinit var error: TextView
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireViewById throws when an id is missing, so the layout must contain all four views.
        email = view(R.id.login_email)
        submit = view(R.id.login_submit)
        error = view(R.id.login_error)
        progress = view(R.id.login_progress)

        submit.setOnClickListener { signIn() }
        viewModel.resultsLiveData.observe(this) { result -> onResult(result) }
    }

    private fun signIn() {
        val address = email.text.toString().trim()
        // An invalid address sends no request and leaves the button enabled.
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            showError(getString(R.string.login_email_invalid))
            return
        }
        // Hides the message left by an earlier attempt.
        error.visibility = View.GONE
        progress.visibility = View.VISIBLE
        submit.isEnabled = false
        viewModel.register(address)
    }

    private fun onResult(result: Resource<*>) {
        progress.visibility = View.GONE
        submit.isEnabled = true
        // A result that is neither Success nor Failure still ends the waiting state above but
        // leaves the screen open.
        when (result) {
            is Resource.Success -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is Resource.Failure -> {
                ErrorLogger.logError(result.exception, "sign-in failed")
                showError(getString(R.string.login_failed))
            }
            else -> Unit
        }
    }

    private fun showError(message: String) {
        error.text = message
        error.visibility = View.VISIBLE
    }

    private fun <T : View> view(id: Int): T = ActivityCompat.requireViewById(this, id)
}
