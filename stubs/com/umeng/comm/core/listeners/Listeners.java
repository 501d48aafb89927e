// Stand-in for the community SDK (com.umeng.comm): the request callbacks (called on the main thread).
package com.umeng.comm.core.listeners;

public class Listeners {
    public interface FetchListener<T> {
        void onStart();

        void onComplete(T response);
    }

    public static abstract class SimpleFetchListener<T> implements FetchListener<T> {
        @Override
        public void onStart() {
        }
    }
}
