/*
 * Supplies ViewModels to ViewModelProvider by handing every request to
 * OffsetUtil.createScopedViewModel, whatever the model class.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.OffsetUtil
import kotlin.reflect.KClass

object ScopeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // The creation extras are not passed on, so only the Java class reaches the helper.
        return OffsetUtil.createScopedViewModel(modelClass.java)
    }
}
