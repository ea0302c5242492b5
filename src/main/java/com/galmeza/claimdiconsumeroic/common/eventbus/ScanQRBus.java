/*
 * A shared channel for String events. getInstance creates the instance on its first call, and send
 * pushes a string into its PublishSubject. toObservable exposes that subject, so listeners get
 * only the strings sent after they subscribe.
 */
package com.galmeza.claimdiconsumeroic.common.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ScanQRBus {

    public PublishSubject<String> bus;
    static ScanQRBus instance;

    public static ScanQRBus getInstance(){
        if(instance == null){
            instance = new ScanQRBus();
        }
        return instance;
    }

    public ScanQRBus(){
        bus = PublishSubject.create();
    }

    public void send(String eventPayload) {
        bus.onNext(eventPayload);
    }


    public Observable<String> toObservable() {
        return bus;
    }
}
