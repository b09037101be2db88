/*
 * Configures an ImageDecoder from its header callback, before pixels are decoded, using options
 * read from the wrapped ImageRequest. Kind 0 treats the target as a RequestWrapper, and every
 * other kind treats it as an AnimatedRequestWrapper. Both paths compute a target size and may
 * shrink the output, then pick the allocator, memory policy and color space; kind 0 finally
 * handles the post processor, while the other path adds a partial-image listener and the
 * premultiplied-alpha setting. sizeChanged is shared with the creator, which can read from it
 * whether the decode was scaled down.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class ImageDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final byte kind;
    public final DecodeTarget target;
    public final BooleanRef sizeChanged;

    public ImageDecodeListener(DecodeTarget target, BooleanRef sizeChanged, byte kind) {
        this.kind = kind;
        this.target = target;
        this.sizeChanged = sizeChanged;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        DecodeTarget decodeTarget = this.target;
        BooleanRef sizeChanged = this.sizeChanged;
        // Only 0 selects the first path; any other byte, not just 1, takes the default path and
        // its cast to AnimatedRequestWrapper.
        switch (this.kind) {
            case 0: {
                Size size = info.getSize();
                int imageWidth = size.getWidth();
                int imageHeight = size.getHeight();
                ImageRequest imageRequest = ((RequestWrapper) decodeTarget).request;
                ImageSize requestSize = imageRequest.size;
                Precision precision = imageRequest.precision;
                Key maxSizeKey = DefaultKeys.maxSize;
                ImageSize targetSize = (ImageSize) ParameterStore.getOption(imageRequest, maxSizeKey);
                // width in the high 32 bits, height in the low 32 bits
                long packedSize = DecodeSizes.computeTargetSize(imageWidth, imageHeight, requestSize, precision, targetSize);
                // Unpacking example: a packed value of (800L << 32) | 600 gives targetWidth 800
                // and targetHeight 600.
                int targetWidth = (int) (packedSize >> 32);
                int targetHeight = (int) (packedSize & 0xffffffffL);
                // Resizing is skipped when the header reports a non-positive dimension or the
                // image already matches the target, and sizeChanged is then left untouched.
                if (imageWidth > 0 && imageHeight > 0 && (imageWidth != targetWidth || imageHeight != targetHeight)) {
                    targetSize = (ImageSize) ParameterStore.getOption(imageRequest, maxSizeKey);
                    double scale = DecodeSizes.computeScale(imageWidth, imageHeight, targetWidth, targetHeight, imageRequest.precision, targetSize);
                    // sizeChanged is true only for downscaling; for example, a 4000 x 3000 image
                    // with scale 0.25 gets setTargetSize(1000, 750). A scale of 1 or more is
                    // applied only when the resize mode is EXACT.
                    sizeChanged.element = scale < 1.0;
                    if (sizeChanged.element || imageRequest.resizeMode == ResizeMode.EXACT) {
                        decoder.setTargetSize(MathUtils.roundToInt(scale * imageWidth), MathUtils.roundToInt(scale * imageHeight));
                    }
                }
                boolean hardwareSupported = BitmapUtils.isHardware(ImageOptionKeys.bitmapConfig(imageRequest));
                // A hardware bitmap config selects the hardware allocator; any other config falls
                // back to software allocation.
                decoder.setAllocator(hardwareSupported ? ImageDecoder.ALLOCATOR_HARDWARE : ImageDecoder.ALLOCATOR_SOFTWARE);
                Key key = ImageOptionKeys.allowRgb565;
                boolean allowRgb565 = (Boolean) ParameterStore.getOption(imageRequest, key);
                // The option is unboxed, so a null allowRgb565 value throws NullPointerException;
                // true requests the low-RAM memory policy.
                decoder.setMemorySizePolicy(allowRgb565 ? ImageDecoder.MEMORY_POLICY_LOW_RAM : ImageDecoder.MEMORY_POLICY_DEFAULT);

                key = ImageOptionKeys.colorSpace;
                ColorSpace customColorSpace = (ColorSpace) ParameterStore.getOption(imageRequest, key);
                // Without a color-space option the decoder keeps its own default color space.
                if (customColorSpace != null) decoder.setTargetColorSpace(customColorSpace);

                Object transformations = ParameterStore.getOption(imageRequest, ImageDefaults.transformations);
                // When transformations are absent, any post processor is cleared by setting null;
                // when they are present, the post processor is not set here.
                if (transformations != null) {
                    com.mparticle.u0.a();
                } else {
                    decoder.setPostProcessor(null);
                }
                return;
            }
            default: {
                Size size = info.getSize();
                int imageWidth = size.getWidth();
                int imageHeight = size.getHeight();
                AnimatedRequestWrapper wrapper = (AnimatedRequestWrapper) decodeTarget;
                ImageRequest imageRequest = wrapper.request;
                ImageSize requestSize = imageRequest.size;
                Precision precision = imageRequest.precision;
                Key maxSizeKey = DefaultKeys.maxSize;
                ImageSize targetSize = (ImageSize) ParameterStore.getOption(imageRequest, maxSizeKey);
                // width in the high 32 bits, height in the low 32 bits
                long packedSize = DecodeSizes.computeTargetSize(imageWidth, imageHeight, requestSize, precision, targetSize);
                int targetWidth = (int) (packedSize >> 32);
                int targetHeight = (int) (packedSize & 0xffffffffL);
                if (imageWidth > 0 && imageHeight > 0 && (imageWidth != targetWidth || imageHeight != targetHeight)) {
                    targetSize = (ImageSize) ParameterStore.getOption(imageRequest, maxSizeKey);
                    double scale = DecodeSizes.computeScale(imageWidth, imageHeight, targetWidth, targetHeight, imageRequest.precision, targetSize);
                    sizeChanged.element = scale < 1.0;
                    if (sizeChanged.element || imageRequest.resizeMode == ResizeMode.EXACT) {
                        decoder.setTargetSize(MathUtils.roundToInt(scale * imageWidth), MathUtils.roundToInt(scale * imageHeight));
                    }
                }
                // Only this path attaches a listener, bound to the wrapper, for partially decoded
                // images.
                decoder.setOnPartialImageListener(new PartialImageListener(wrapper));
                boolean hardwareSupported = BitmapUtils.isHardware(ImageOptionKeys.bitmapConfig(imageRequest));
                decoder.setAllocator(hardwareSupported ? ImageDecoder.ALLOCATOR_HARDWARE : ImageDecoder.ALLOCATOR_SOFTWARE);
                Key key = ImageOptionKeys.allowRgb565;
                boolean allowRgb565 = (Boolean) ParameterStore.getOption(imageRequest, key);
                decoder.setMemorySizePolicy(allowRgb565 ? ImageDecoder.MEMORY_POLICY_LOW_RAM : ImageDecoder.MEMORY_POLICY_DEFAULT);

                key = ImageOptionKeys.colorSpace;
                ColorSpace customColorSpace = (ColorSpace) ParameterStore.getOption(imageRequest, key);
                if (customColorSpace != null) decoder.setTargetColorSpace(customColorSpace);

                // Unpremultiplied output is required exactly when the premultipliedAlpha option is
                // false.
                decoder.setUnpremultipliedRequired(!(Boolean) ParameterStore.getOption(imageRequest, ImageOptionKeys.premultipliedAlpha));
                return;
            }
        }
    }
}
