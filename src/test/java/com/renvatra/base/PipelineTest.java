/*
 * Checks that the base module's generated binding for the empty-state layout inflates under
 * Robolectric and exposes its refresh view.
 */
package com.renvatra.base;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.renvatra.base.databinding.DefaultEmptyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {
    @Test
    public void inflatesBaseBinding() {
        // No parent is passed, so the root is inflated on its own.
        DefaultEmptyBinding b = DefaultEmptyBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(b.tvRefresh);
    }
}
