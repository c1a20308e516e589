package com.fenlenia.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import com.fenlenia.comm.databinding.ToastViewCommBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void toastViewInflatesThroughItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ToastViewCommBinding binding = ToastViewCommBinding.inflate(inflater);
        assertSame(binding.message, binding.getRoot().getChildAt(0));
        assertEquals(android.R.id.message, binding.message.getId());
        assertEquals(R.layout.toast_view_comm, binding.getRoot().getContext().getResources()
                .getIdentifier("toast_view_comm", "layout", "com.selsano.www"));
    }
}
