/*
 * Claims only return types whose raw type is LiveData and wraps their type argument in a
 * LiveDataCallAdapter.
 */
package com.selsano.www.api.adapter;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Serves service methods that return LiveData<BaseResponse<…>>.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its next adapter factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For LiveData<BaseResponse<A, B>>, this is BaseResponse<A, B>. A wildcard argument
        // becomes its upper bound.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new LiveDataCallAdapter<>(observableType);
    }
}
