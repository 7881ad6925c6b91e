/*
 * Declares suspending delete and insert operations and a flow of cash-flow entity lists, all three
 * keyed by an akrCode string.
 */
package app.database.dao;

import app.veltatix.CashFlowEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public abstract class CashFlowDao {
    public abstract Object deleteByAkrCode(String akrCode, Continuation<? super Unit> continuation);

    public abstract Object insertAll(List<CashFlowEntity> list, Continuation<? super Unit> continuation);

    public abstract Flow<List<CashFlowEntity>> observeByAkrCode(String akrCode);
}
