package com.obvevia.premarket.jobs;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

import premarket.repository.UserRepository;

/**
 * Builds UserInfoWorker for the application's worker factory: WorkManager supplies the context and
 * the parameters, the graph the repository.
 */
public final class UserInfoWorker_AssistedFactory implements WorkerAssistedFactory<UserInfoWorker> {

    private final Provider<UserRepository> userRepository;

    public UserInfoWorker_AssistedFactory(Provider<UserRepository> userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public UserInfoWorker create(Context context, WorkerParameters parameters) {
        return new UserInfoWorker(context, parameters, userRepository.get());
    }
}
