/*
 * A stateless singleton ViewModel factory that delegates creation entirely to helper methods.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.goal.DhikrListState;

import kotlin.reflect.KClass;

import app.work.scheduler.PrayerTimesAction;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class ViewModelFactory implements Factory {
    public static final ViewModelFactory instance = new ViewModelFactory();

    @Override
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        return DhikrListState.createViewModel(PrayerTimesAction.resolveClass(modelClass));
    }
}
