/*
 * Creates the app's single activity and sets its content to the main_activity layout through data
 * binding.
 */
package gr.dalnevio.metrolltimer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.AppDataBindingBase

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<AppDataBindingBase>(this, R.layout.main_activity)
    }
}
