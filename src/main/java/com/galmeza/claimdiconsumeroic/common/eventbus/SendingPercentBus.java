/*
 * A shared channel for String events, built the same way as the other buses. send feeds a
 * PublishSubject and toObservable returns it to subscribers.
 */
package com.galmeza.claimdiconsumeroic.common.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SendingPercentBus {

    public PublishSubject<String> bus;
    static SendingPercentBus instance;

    public static SendingPercentBus getInstance(){
        if(instance == null){
            instance = new SendingPercentBus();
        }
        return instance;
    }

    /**
     * The constructor is public, so a bus built with new has its own subject, and its events never
     * reach subscribers of the getInstance bus.
     */
    public SendingPercentBus(){
        bus = PublishSubject.create();
    }

    public void send(String eventPayload) {
        bus.onNext(eventPayload);
    }


    public Observable<String> toObservable() {
        return bus;
    }
}
