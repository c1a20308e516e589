/*
 * Runs the version-info request in the view model's coroutine scope and publishes its progress and
 * outcome through one state flow. The repository's onStart and onComplete callbacks write loading
 * markers into that flow, and the returned result is written last, replacing the marker that was
 * last set.
 */
package com.selsano.www.api.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.www.api.UserRepository
import com.selsano.www.api.callback.ApiResult
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.VersionBean
import com.fenlenia.comm.utils.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserViewModel2 : ViewModel() {
    private val repository = UserRepository()

    /**
     * Starts as null, meaning no request has been made yet, so observers must handle that case
     * before any result arrives.
     */
    private val _userState = MutableStateFlow<ApiResult<VersionBean, EmptyBean>?>(null)
    val userState: StateFlow<ApiResult<VersionBean, EmptyBean>?> = _userState

    fun getVersionInfoV2(test: List<Any>? = null){
        viewModelScope.launch {
            val result = repository.getVersionInfoV2(
                onStart = { _userState.value = ApiResult.ShowLoading },
                onComplete = { _userState.value = ApiResult.HideLoading },
                test = test
            )
            _userState.value = result
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogUtils.debug("aaaaaa","onCleared")
    }
}
