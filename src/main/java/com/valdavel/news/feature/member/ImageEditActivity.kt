/*
 * Lets the user crop an image passed in under the imageUri extra and returns the crop as a 254 by
 * 254 JPEG. onResume loads the source into the crop view. The confirm button takes the crop and
 * scales it if needed. It then writes the image to the cache directory through getScaledUri and
 * puts that file's Uri in the result under scaledUri.
 */
package com.valdavel.news.feature.member

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import databinding.ImageEditBinding
import java.io.File
import java.io.IOException
import java.io.OutputStream

class ImageEditActivity : AppCompatActivity() {

    private lateinit var binding: ImageEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageEditBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        val bundle = intent.extras
        if (bundle != null) {
            // Read on every resume, so returning to this screen reloads the source image into the
            // crop view.
            val uri = bundle["imageUri"]
            if (uri != null) {
                binding.cropImageView.setImageSrc(uri as Uri?)
            }
        }
    }

    private fun bindClickListeners() {
        binding.btnConfirm.setOnClickListener { _: View? ->
            var cropped = binding.cropImageView.getCroppedBitmap()

            // Scaled only when the crop is not already 254 by 254. The unscaled bitmap is recycled
            // only after the scaled copy exists.
            if (cropped.width != 254 || cropped.height != 254) {
                val scaled = Bitmap.createScaledBitmap(cropped, 254, 254, true)
                cropped.recycle()
                cropped = scaled
            }

            val scaledUri = getScaledUri(cropped)

            val intent = Intent()
            intent.putExtra("scaledUri", scaledUri)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.btnBack.setOnClickListener { _: View? -> onBackPressed() }
    }

    private fun getScaledUri(bitmap: Bitmap): Uri {
        var out: OutputStream? = null
        // The file name is the same each time, so each confirm overwrites the previous output. The
        // Uri is returned even when opening or writing fails, and then the file may be old or
        // absent.
        val scaledUri = Uri.fromFile(File(this.cacheDir, "cropped_temp.jpg"))
        try {
            out = this.contentResolver.openOutputStream(scaledUri)
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } catch (e: IOException) {
            Log.e("android", "Cannot open file: $scaledUri", e)
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return scaledUri
    }
}
