package premarket.repository

import app.api.ApiService
import app.repository.PremarketDao

/** Provided by RepositoryModule; nothing in the app calls a member of it. */
interface TransactionRepository

class TransactionRepositoryImpl(
    private val api: ApiService,
    private val database: PremarketDao
) : TransactionRepository
