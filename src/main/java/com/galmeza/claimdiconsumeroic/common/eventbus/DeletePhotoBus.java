/*
 * A lazily created shared channel for TaskImageType events. Senders call send, which pushes the
 * value into a PublishSubject, and listeners subscribe through toObservable. A subscriber gets
 * only values sent after it subscribes; earlier values are not replayed.
 */
package com.galmeza.claimdiconsumeroic.common.eventbus;

import com.galmeza.claimdiconsumeroic.manager.TaskImageType;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class DeletePhotoBus {

    public PublishSubject<TaskImageType> bus;
    static DeletePhotoBus instance;

    public static DeletePhotoBus getInstance(){
        if(instance == null){
            instance = new DeletePhotoBus();
        }
        return instance;
    }

    public DeletePhotoBus(){
        bus = PublishSubject.create();
    }

    public void send(TaskImageType eventPayload) {
        bus.onNext(eventPayload);
    }


    public Observable<TaskImageType> toObservable() {
        return bus;
    }
}
