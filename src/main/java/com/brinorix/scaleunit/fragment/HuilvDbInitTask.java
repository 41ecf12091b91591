/*
 * Runnable that lends fragment.database to a CurrencyRateUpdater, runs updateRates and releases
 * the database. It then sends message 1 to fragment.handler so the handler learns the work is
 * done, and logs the worker thread id.
 */
package com.brinorix.scaleunit.fragment;

import android.os.Message;
import android.util.Log;

import com.brinorix.scaleunit.util.CurrencyRateUpdater;

class HuilvDbInitTask implements Runnable {
    final FragmentHuilv fragment;

    HuilvDbInitTask(FragmentHuilv huilv) {
        fragment = huilv;

    }

    @Override
    public void run() {

        // 初始化汇率数据库
        CurrencyRateUpdater rateUpdater = new CurrencyRateUpdater(fragment.getActivity());
        rateUpdater.setDatabase(fragment.database);
        rateUpdater.updateRates();
        rateUpdater.releaseDatabase();

        // 初始化完成之后，发送一个完成消息
        Message m = fragment.handler.obtainMessage(1, null);
        fragment.handler.sendMessage(m);
        Log.e("数据库", "初始化汇率数据库的线程:" + Thread.currentThread().getId());

    }

}
