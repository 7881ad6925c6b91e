package app.repository

import app.domain.koin
import jp.valnoria.infrastructure.database.AppDatabase

/** Test helper: the first column of [sql]'s rows in the running App's database (valnoria.db). */
fun localRows(sql: String, vararg args: Any): List<String> =
    koin.get<AppDatabase>().openHelper.readableDatabase.query(sql, args).use { c ->
        buildList { while (c.moveToNext()) add(c.getString(0)) }
    }
