/*
 * Builds a ViewModelProvider over the owner's store, using the owner's default factory and the
 * caller's extras when the owner has one, else DefaultViewModelFactory with empty extras, then
 * fetches by a class-name key, so repeat calls with one owner and class reuse the stored instance.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodelfactory.DefaultViewModelFactory
import kotlin.reflect.KClass

/**
 * Gets or creates the view model of [modelClass] in the store of [viewModelStoreOwner],
 * under the default key built from the class's qualified name.
 */
@Composable
fun <T: ViewModel> resolveViewModel(
    modelClass:KClass<T>,
    viewModelStoreOwner:ViewModelStoreOwner,
    extras: CreationExtras
): T {
    val owner =
        viewModelStoreOwner

    val provider =
        if(owner is HasDefaultViewModelProviderFactory) {
            // The caller's extras, not the owner's defaultViewModelCreationExtras, reach the
            // owner's factory here.
            owner.viewModelStore.let {
                ViewModelProvider(
                    store = it,
                    factory = owner.defaultViewModelProviderFactory,
                    defaultCreationExtras = extras,
                )
            }
        } else {
            // The owner has no default factory in this branch, so both checks below pick
            // DefaultViewModelFactory and CreationExtras.Empty, and the passed extras go unused.
            owner.viewModelStore.let {
                ViewModelProvider(
                    store = it,
                    factory =
                        if(owner is HasDefaultViewModelProviderFactory) {
                            owner.defaultViewModelProviderFactory
                        } else {
                            DefaultViewModelFactory
                        },
                    defaultCreationExtras =
                        if(owner is HasDefaultViewModelProviderFactory) {
                            owner.defaultViewModelCreationExtras
                        } else {
                            CreationExtras.Empty
                        },
                )
            }
        }

    // A null qualifiedName means a local or anonymous class, which has no stable name to key on.
    val className =
        modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

    // Same key form that ViewModelProvider builds for a class-only get, e.g.
    // DefaultKey:a.b.MainVm, so both kinds of lookup share one instance.
    return provider.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
        modelClass,
    )
}
