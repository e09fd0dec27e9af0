/*
 * Classifies a drawn shape from a list of points with a TensorFlow Lite model and a label list,
 * both read from app assets. Construction memory-maps the model, reads the labels, builds the
 * interpreter and allocates fixed-size tensor buffers from the model's first input and output.
 * These buffers are instance state reused by every recognize call. That call writes x, y and
 * angleSquare per point, runs the model, pairs the scores with labels and returns the top label as
 * a Shapes value, with its score and elapsed milliseconds.
 */
package app.shape

import android.content.Context
import app.shapes.recognition2.RecognitionResult
import com.library.shaperecognition.Shapes
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.TensorProcessor
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.label.TensorLabel
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

 class ShapeRecognizer(private val context: Context) {

    private var modelFileName = "shape_recognition_extra_v1_0_0.tflite"
    private var labelsFileName = "labels.txt"

    /**
     * Property initialisers run in declaration order, so the file names must be set first and the
     * model buffer must exist before the interpreter.
     */
    private val modelBuffer = loadModelFile()
    private val labels = loadLabels()

    private val interpreter = Interpreter(modelBuffer.asReadOnlyBuffer())

    private val inputTensor = TensorBuffer.createFixedSize(interpreter.getInputTensor(0)
        .shape(), interpreter.getInputTensor(0).dataType())
    private val outputTensor = TensorBuffer.createFixedSize(interpreter.getOutputTensor(0)
        .shape(), interpreter.getOutputTensor(0).dataType())

    fun recognize(preprocessed:ArrayList<PointWithAngle> ):RecognitionResult {
        // The latency covers filling the buffer, running the model and post-processing.
        val timeStart = System.currentTimeMillis()
        fillInputBuffer(preprocessed)
        val output = runModel()
        // Throws NullPointerException if the map is empty, which happens when the labels file has
        // no lines.
        val best = output.maxByOrNull { it.value }!!
        val classname = best.key
        // Throws IllegalArgumentException unless the label text exactly matches a Shapes constant
        // name.
        val shapeClass = Shapes.valueOf(classname)
        val probability = best.value
        val latencyTime = (System.currentTimeMillis() - timeStart).toInt()
        val result = RecognitionResult(shapeClass, probability, latencyTime)
        return result
    }

    private fun runModel(): MutableMap<String, Float> {
        // Resets the position so the interpreter writes its scores from the start of the reused
        // buffer.
        outputTensor.buffer.clear()
        val outputs = hashMapOf<Int, Any>()
        outputs[0] = outputTensor.buffer

        interpreter.runForMultipleInputsOutputs(arrayOf(inputTensor.buffer), outputs)

        val postprocessor = TensorProcessor.Builder().add(CastOp(DataType.FLOAT32)).build()
        // Pairs each label line with the output score at the same position.
        val labeled = TensorLabel(labels, postprocessor.process(outputTensor)).mapWithFloatValue

        return labeled
    }

    private fun fillInputBuffer(list: ArrayList<PointWithAngle>) {
        inputTensor.buffer.clear()

        // 768 bytes hold 192 floats, which is 64 points of three floats each. A 65th point makes
        // putFloat throw BufferOverflowException.
        val bb = ByteBuffer
            .allocate(256 * 3)
            .order(ByteOrder.nativeOrder())

        list.forEach{
            bb.putFloat(it.x)
            bb.putFloat(it.y)
            bb.putFloat(it.angleSquare)
        }
        inputTensor.loadBuffer(bb)
    }

    private fun loadLabels(): List<String> {
        return context.assets.open(labelsFileName).bufferedReader().use { it.readLines() }
    }

    private fun loadModelFile(): MappedByteBuffer {
        context.assets.openFd(modelFileName).use { fileDescriptor ->
        FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
        val fileChannel = inputStream.channel
        val startOffset = fileDescriptor.startOffset
        val declaredLength = fileDescriptor.declaredLength
        // Maps only the asset's byte range inside the package file. The mapping stays valid after
        // the stream and channel close.
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        }
        }
    }
}
