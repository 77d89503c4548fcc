/*
 * Provides a numeric search field built on the app's text field component, plus a composable
 * helper that fetches a ViewModel from a given store owner with explicit creation extras. The
 * field is fully controlled: it shows value and reports every edit, including the clear button,
 * through onValueChange. It calls onAction when the keyboard's Next key is pressed.
 */
package app.ui8

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import component.AppTextField
import kotlin.reflect.KClass

@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholderText: String,
    modifier: Modifier,
    onAction: () -> Unit,
) {
    val colors = TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.textPrimary,
        unfocusedTextColor = MaterialTheme.colorScheme.textSecondary,
        focusedContainerColor = MaterialTheme.colorScheme.inputBackground.copy(alpha = 0.9f),
        unfocusedContainerColor = MaterialTheme.colorScheme.inputBackground.copy(alpha = 0.9f),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        cursorColor = MaterialTheme.colorScheme.accent,
    )
    // The clear button appears only while the text is non-empty, and it clears the field by
    // sending an empty string through onValueChange; the caller must feed that back in as value.
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = {
            Text(text = placeholderText)
        },
        trailingIcon = {
            if (value.isNotEmpty()) {
                IconButton(onClick = { onValueChange("") }) {
                    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                }
            }
        },
        visualTransformation = separatorVisualTransformation(transformSeparator = " "),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { onAction() }),
        singleLine = true,
        colors = colors,
    )
}

@Composable
fun <VM : ViewModel> getViewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    extras: CreationExtras,
): VM {
    // Owners with a default factory lend it to the provider; other owners fall back to the create
    // overload that uses the library's default factory.
    val provider =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider.create(
                viewModelStoreOwner.viewModelStore,
                viewModelStoreOwner.defaultViewModelProviderFactory,
                extras,
            )
        } else {
            ViewModelProvider.create(viewModelStoreOwner, extras = extras)
        }
    // Local and anonymous classes have no qualified name, so they are rejected before any lookup.
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key matches the one ViewModelProvider builds for a class by default, so this call
    // returns the same instance that other default lookups in the same store would return.
    return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass]
}
