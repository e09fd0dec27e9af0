/*
 * Resolves theme references in presentation protobuf builders in place, giving fills, strokes,
 * fonts and colours that point at theme indexes, scheme fonts or colour slots concrete values. The
 * public entry points pick a colour map, resolve the slide background, and copy placeholder
 * properties from a layout or master slide. They then dispatch each shape object by node type to
 * the shape, picture, connector, group, table or chart walkers. Those walkers all funnel into
 * applyProperties, applyTextBody and applyFill, and end in resolveColor, which writes the RGB
 * values. A ThemeSupercede, when given, takes precedence over the theme's own fill, stroke, font
 * and colour schemes.
 */
package app.theme.apply;

import Show.Fields;
import Show.Fields.ChartField.ChartType;
import Show.Fields.FillField.FillType;
import Show.Fields.PortionField.FontWeight;
import Show.Fields.ShapeField.PlaceHolderType;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.chart.ChartAxisProtos.ChartAxis;
import com.zoho.chart.ChartAxisProtos.ChartAxis.AxisDetails;
import com.zoho.chart.ChartAxisProtos.ChartAxis.CategoryAxis;
import com.zoho.chart.ChartAxisProtos.ChartAxis.DateAxis;
import com.zoho.chart.ChartAxisProtos.ChartAxis.SeriesAxis;
import com.zoho.chart.ChartAxisProtos.ChartAxis.ValueAxis;
import com.zoho.chart.ChartLineProtos.ChartLine;
import com.zoho.chart.ChartProtos.Chart;
import com.zoho.chart.ChartProtos.Chart.ChartObj;
import com.zoho.chart.ChartProtos.Chart.ChartObj.Legend;
import com.zoho.chart.ChartStyleProtos.ChartStyle;
import com.zoho.chart.ChartStyleProtos.ChartStyle.StyleData;
import com.zoho.chart.ChartTextProtos.ChartText;
import com.zoho.chart.DataLabelDetailsProtos.DataLabelDetails;
import com.zoho.chart.DataLabelsProtos.DataLabels;
import com.zoho.chart.DataLabelsProtos.DataLabels.DataLabel;
import com.zoho.chart.DataMarkerProtos.DataMarker;
import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.PlotAreaProtos.PlotArea.ChartDetails;
import com.zoho.chart.PlotAreaProtos.PlotArea.DataTable;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.chart.TitleElementProtos.TitleElement;
import com.zoho.common.VerticalAlignTypeProtos;
import com.zoho.shapes.AnimationDataProtos;
import com.zoho.shapes.AnimationDataProtos.AnimationData;
import com.zoho.shapes.AnimationProtos;
import com.zoho.shapes.AnimationProtos.Animation;
import com.zoho.shapes.BackgroundProtos.Background;
import com.zoho.shapes.ColorMapProtos.ColorMap;
import com.zoho.shapes.ColorProtos.Color;
import com.zoho.shapes.ColorProtos.Color.ColorReference;
import com.zoho.shapes.ConnectorProtos.Connector;
import com.zoho.shapes.EffectsProtos.Effects;
import com.zoho.shapes.EffectsProtos.Effects.Shadow;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.FontRefProtos.FontRef;
import com.zoho.shapes.FontReferenceProtos.FontReference;
import com.zoho.shapes.GradientFillProtos.GradientFill;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame.GraphicObject;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType;
import com.zoho.shapes.HyperLinkProtos.HyperLink.LinkType;
import com.zoho.shapes.NonVisualPropsProtos.NonVisualProps;
import com.zoho.shapes.ParaStyleProtos;
import com.zoho.shapes.ParaStyleProtos.ParaStyle;
import com.zoho.shapes.ParagraphProtos.Paragraph;
import com.zoho.shapes.PatternFillProtos.PatternFill;
import com.zoho.shapes.PatternFillProtos.PatternFill.FillValue;
import com.zoho.shapes.PictureFillProtos.PictureFill;
import com.zoho.shapes.PicturePropertiesProtos.PictureProperties;
import com.zoho.shapes.PicturePropertiesProtos.PictureProperties.ColorChange;
import com.zoho.shapes.PictureProtos.Picture;
import com.zoho.shapes.PictureValueProtos.PictureValue;
import com.zoho.shapes.PictureValueProtos.PictureValue.PictureType;
import com.zoho.shapes.PlaceHolderProtos.PlaceHolder;
import com.zoho.shapes.PortionPropsProtos.PortionProps;
import com.zoho.shapes.PortionProtos.Portion;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.ReferenceProtos.Reference;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject.GroupShape;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.ShapeProtos.Shape;
import com.zoho.shapes.SolidFillProtos.SolidFill;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.StrokeProtos.Stroke;
import com.zoho.shapes.StyleAnimationProtos.StyleAnimation;
import com.zoho.shapes.TableCellBordersProtos.TableCellBorders;
import com.zoho.shapes.TableProtos.Table;
import com.zoho.shapes.TableProtos.Table.TableProperties;
import com.zoho.shapes.TableProtos.Table.TableRow;
import com.zoho.shapes.TableProtos.Table.TableRow.TableCell;
import com.zoho.shapes.TableStyleProtos.TableStyle;
import com.zoho.shapes.TableStyleProtos.TableStyle.TablePartStyle;
import com.zoho.shapes.TextBodyProtos.TextBody;
import com.zoho.shapes.TextBoxPropsProtos.TextBoxProps;
import com.zoho.shapes.TextBoxPropsProtos.TextBoxProps.TextStyleProps;
import com.zoho.shapes.TextFieldProtos.TextField;
import com.zoho.shapes.ThemeReferenceProtos.ThemeReference;
import com.zoho.shapes.util.ColorUtil;
import com.zoho.shapes.util.ProtoMigrationUtil;
import com.zoho.shapes.util.TextMergeUtil;
import com.zoho.show.DocumentProtos.Document.TableStyleDefinition;
import com.zoho.show.MasterProtos.Master;
import com.zoho.show.SlideProtos.Slide;
import com.zoho.show.TextStyleProtos.TextStyle;
import com.zoho.theme.ColorSchemeProtos.ColorScheme;
import com.zoho.theme.FontSchemeProtos.FontScheme;
import com.zoho.theme.ThemeInfoProtos.ThemeInfo;
import com.zoho.theme.ThemeSupercedeProtos.ThemeSupercede;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class ThemeApplier {
	/**
	 * Cache of table styles keyed by style id. applyTable consults it only when the document's own
	 * table style definitions lack the requested id. While the field is null the cache counts as
	 * not loaded, and no fallback lookup happens at all.
	 */
	private static HashMap tableStyles;
	
	/**
	 * Resolves one chart style data point entry; idx is the chart's style number, or -1 when the
	 * chart has none. Style numbers 17 to 32, and 41 upward, select fill scheme entry 2; all other
	 * values select entry 0. For example, idx 20 gives entry 2, while idx 35 and idx -1 give entry
	 * 0. An entry that already has a fill keeps it and only its colours are resolved; otherwise
	 * the selected scheme fill is copied into the entry.
	 */
	private static void applyChartStyleDataPoint(StyleData.Builder styleData, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, int idx, ColorMap clrMap){
		int schemeIdx = 0;
		if(idx >= 17 && (idx <= 32 || idx >= 41)){
			schemeIdx = 2;
		}
		
		Fill.Builder fillToApply;
		if(styleData.hasFill()){
			fillToApply = styleData.getFillBuilder();
		}else{
			// A superseding fill scheme wins over the theme's. getFill on a repeated protobuf
			// field throws if the scheme holds fewer than schemeIdx + 1 fills, so the scheme must
			// contain at least three entries when idx falls in the upper ranges.
			if(supercede != null && supercede.hasFillScheme())
				fillToApply = supercede.getFillScheme().getFill(schemeIdx).toBuilder();
			else
				fillToApply = themeInfo.getTheme().getFillScheme().getFill(schemeIdx).toBuilder();
		}
		
		// getStrokeBuilder works whether or not a stroke was set. A stroke without a fill passes
		// through applyStroke unchanged, so only HOLDER colours on an existing stroke fill are
		// turned into A1 and resolved.
		applyStroke(styleData.getStrokeBuilder(), themeInfo, supercede, clrMap);
		
		// The master's level-1 other-text style is merged into the entry's default run properties
		// before they are resolved, so inherited colours and font references are resolved along
		// with the entry's own values. master must be non-null on this path.
		if (styleData.hasDefPrProps()) {
			ParaStyle masterTextStyle = findParaStyleByLevel(1, master.getOtherStylesList());
			if(masterTextStyle.hasDefPrProps()){
				TextMergeUtil.customMerge(styleData.getDefPrPropsBuilder(), masterTextStyle.getDefPrProps());
			}
			applyPortionProps(styleData.getDefPrPropsBuilder(), themeInfo, supercede, null, clrMap);
		}
		
		// The fill is resolved last and set back explicitly, because a scheme fill copied with
		// toBuilder is detached from styleData until it is set.
		applyFill(fillToApply, themeInfo, supercede, clrMap);
		styleData.setFill(fillToApply);
	}
	
	/**
	 * Resolves one chart style element. Its fill and stroke are completed from the element's theme
	 * reference, when there is one, and then resolved. Its default text properties inherit the
	 * master's level-1 other-text style before resolution. Fill and stroke are handled only when
	 * the element already has them according to ProtoMigrationUtil; a theme reference on its own
	 * does not create them.
	 */
	private static void applyStyleData(StyleData.Builder styleData, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, ColorMap clrMap){
		ThemeReference themeRef = null;
		if(styleData.hasThemeRef()){
			themeRef = styleData.getThemeRef();
		}
		
		Reference fillRef = null;
		if(ProtoMigrationUtil.hasFill(styleData)){
			if(themeRef != null)
				fillRef = themeRef.getFillRef();
			
			// fillRef stays null without a theme reference. In that case applyFillReference can
			// only mark an incomplete fill NONE, or resolve the colours of a complete one.
			applyFillReference(styleData.getFillBuilder(), themeInfo, supercede, fillRef, clrMap);
		}
		
		Reference strokeRef = null;
		if(ProtoMigrationUtil.hasStroke(styleData)){
			if(themeRef != null)
				strokeRef = themeRef.getStrokeRef();
			
			// As with the fill, a null strokeRef means no scheme stroke is merged in; the existing
			// stroke is only resolved, and only if it is complete.
			applyStrokeReference(styleData.getStrokeBuilder(), themeInfo, supercede, strokeRef, clrMap);
		}
		
		
		if (styleData.hasDefPrProps()) {
			ParaStyle masterTextStyle = findParaStyleByLevel(1, master.getOtherStylesList());
			if(masterTextStyle.hasDefPrProps()){
				
				TextMergeUtil.customMerge(styleData.getDefPrPropsBuilder(), masterTextStyle.getDefPrProps());
			}
			applyPortionProps(styleData.getDefPrPropsBuilder(), themeInfo, supercede, null, clrMap);
		}
	}
	
	/**
	 * Turns a background reference into a concrete fill, then resolves that fill's colours. A
	 * reference is expanded only when the background has no fill yet and the reference carries a
	 * colour. The fill is read from the superseding or theme background fill scheme at the chosen
	 * index, with the reference colour laid over it. HOLDER colours on a solid part or on gradient
	 * stops become BG1, whereas strokes use A1 and table parts use the table's style colour.
	 */
	private static void applyBackground(Background.Builder background, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		if(!background.hasFill() && background.hasBgRef()){
		
			Reference bgRefl = background.getBgRef();
			if(bgRefl.hasColor()){
				
				Fill fill;
				
				int index = 0;
				// A THEME reference ignores its own index and uses the theme's default background
				// index. For example, a THEME reference in a theme whose default background is 2
				// reads background fill 2, whatever index the reference holds.
				if(bgRefl.getRef().equals(Reference.Ref.THEME)){
					index = themeInfo.getDefaultValues().getBg();
				} else{
					index = bgRefl.getIndex();
				}
				
				
				if(supercede != null && supercede.hasBgFillScheme()){
					fill = supercede.getBgFillScheme().getFill(index);
				} else{
					fill = themeInfo.getTheme().getBgFillScheme().getFill(index);
				}
				
				Fill.Builder fillBuilder = fill.toBuilder();
				// overrideFillColor clears each target colour's type before merging. The result
				// therefore carries the reference colour's type, or no type if the reference
				// colour has none.
				overrideFillColor(fillBuilder, bgRefl.getColor());
				background.setFill(fillBuilder.build());
			}
		}
		
		// Runs both for a fill that already existed and for one just built from the reference, so
		// either kind gets HOLDER replaced and its RGB values filled in.
		if(background.hasFill()){
			
			Fill.Builder fillBuilder = background.getFillBuilder();
			if(fillBuilder.hasSolid()){
				if(fillBuilder.getSolid().getColor().getType().equals(ColorReference.HOLDER)){
					fillBuilder.getSolidBuilder().getColorBuilder().setType(ColorReference.BG1);
				}
			} else if(fillBuilder.hasGradient()){
				for(int index = 0; index < fillBuilder.getGradientBuilder().getStopsCount(); index++){
					if(fillBuilder.getGradient().getStops(index).getColor().getType().equals(ColorReference.HOLDER)){
						fillBuilder.getGradientBuilder().getStopsBuilder(index).getColorBuilder().setType(ColorReference.BG1);
					}
				}
			}
			
			applyFill(fillBuilder, themeInfo, supercede, clrMap);
		}
	}
	
	/**
	 * Resolves a chart plot area in this order: its own properties, the data table's properties
	 * and text, each chart-type group through applyChartDetails, then each axis through
	 * applyChartAxis. type is passed unchanged down to text bodies, where it only feeds
	 * slide-number fields.
	 */
	private static void applyPlotArea(PlotArea.Builder plotArea, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, ColorMap clrMap, int type){
		if(plotArea.hasProps()){
			applyProperties(plotArea.getPropsBuilder(), themeInfo, supercede, null, clrMap);
		}
		
		if(plotArea.hasDataTable()){
			DataTable.Builder dataTable =  plotArea.getDataTableBuilder();
			if(dataTable.hasProps()){
				applyProperties(dataTable.getPropsBuilder(), themeInfo, supercede, null, clrMap);
			}
			
			if(dataTable.hasTextBody()){
				applyTextBody(dataTable.getTextBodyBuilder(), themeInfo, supercede, null, master, null, null, clrMap, type);
			}
		}
		
		if(plotArea.getChartCount() > 0){
			for(ChartDetails.Builder chartDetails:plotArea.getChartBuilderList()){
				applyChartDetails(chartDetails, themeInfo, supercede, master, clrMap, type);
			}
		}
		
		if(plotArea.getAxisCount() > 0){
			for(ChartAxis.Builder chartAxis: plotArea.getAxisBuilderList()){
				applyChartAxis(chartAxis, themeInfo, supercede, master, clrMap, type);
			}
		}
	}
	
	/**
	 * An axis message may carry any of its value, date, category and series parts. Each part that
	 * is present and has details is resolved independently, so several parts on one axis are all
	 * handled.
	 */
	private static void applyChartAxis(ChartAxis.Builder axis, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, ColorMap clrMap, int type){
		if(axis.hasValue()){
			ValueAxis.Builder valueAxis = axis.getValueBuilder();
			if(valueAxis.hasDetails()){
				applyAxisDetails(valueAxis.getDetailsBuilder(), themeInfo, supercede, master, clrMap, type);
			}
		}
		
		if(axis.hasDate()){
			DateAxis.Builder dateAxis = axis.getDateBuilder();
			if(dateAxis.hasDetails()){
				applyAxisDetails(dateAxis.getDetailsBuilder(), themeInfo, supercede, master, clrMap, type);
			}
		}
		
		if(axis.hasCategory()){
			CategoryAxis.Builder categoryAxis = axis.getCategoryBuilder();
			if(categoryAxis.hasDetails()){
				applyAxisDetails(categoryAxis.getDetailsBuilder(), themeInfo, supercede, master, clrMap, type);
			}
		}
		
		if(axis.hasSeries()){
			SeriesAxis.Builder seriesAxis = axis.getSeriesBuilder();
			if(seriesAxis.hasDetails()){
				applyAxisDetails(seriesAxis.getDetailsBuilder(), themeInfo, supercede, master, clrMap, type);
			}
		}
		
	}
	
	/**
	 * Resolves the axis title's properties and rich text, the axis line, the major and minor grid
	 * lines, and the tick label text. Grid lines are plain Properties messages and follow the same
	 * fill, stroke, animation and effects path as shapes, without a theme reference.
	 */
	private static void applyAxisDetails(AxisDetails.Builder axisDetails, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, ColorMap clrMap, int type){
		if(axisDetails.hasTitle()){
			TitleElement.Builder titleElement = axisDetails.getTitleBuilder();
			if(titleElement.hasProps())
				applyProperties(titleElement.getPropsBuilder(), themeInfo, supercede, null, clrMap);
			
			if(titleElement.hasTx()){
				ChartText.Builder chartText = titleElement.getTxBuilder();
				if(chartText.hasRich()){
					applyTextBody(chartText.getRichBuilder(), themeInfo, supercede, null, master, null, null, clrMap, type);
				}
			}
		}
		
		if(axisDetails.hasProps())
			applyProperties(axisDetails.getPropsBuilder(), themeInfo, supercede, null, clrMap);
		if(axisDetails.hasMajorGrid())
			applyProperties(axisDetails.getMajorGridBuilder(), themeInfo, supercede, null, clrMap);
		if(axisDetails.hasMinorGrid())
			applyProperties(axisDetails.getMinorGridBuilder(), themeInfo, supercede, null, clrMap);
		
		if(axisDetails.hasTextBody()){
			applyTextBody(axisDetails.getTextBodyBuilder(), themeInfo, supercede, null, master, null, null, clrMap, type);
		}
	}
	
	/**
	 * Resolves the series of one chart-type group through protobuf reflection, since each chart
	 * type is a separate message. The lower-cased type name must name a field of ChartDetails.
	 * That field's message must have a details field containing a repeated series field, and each
	 * series message must have a details field of type SeriesDetails. Groups without a type are
	 * skipped entirely.
	 */
	private static void applyChartDetails(ChartDetails.Builder chartDetails, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, ColorMap clrMap, int type){
		if(!chartDetails.hasType())
			return;
		
		ChartType chartType = chartDetails.getType();
		
		// The chart message is the field named after the chart type
		FieldDescriptor fDesc = chartDetails.getDescriptorForType().findFieldByName(chartType.name().toLowerCase(Locale.ENGLISH));
		// For example, a type named PIE reads the field pie and BAR reads bar. Every chart type in
		// use needs a field with exactly that lower-cased name.
		Message.Builder chart = chartDetails.getFieldBuilder(fDesc);
		
		fDesc = chart.getDescriptorForType().findFieldByName("details");
		Message.Builder details = chart.getFieldBuilder(fDesc);
		
		fDesc = details.getDescriptorForType().findFieldByName("series");
		int seriesCount = details.getRepeatedFieldCount(fDesc);
		
		for(int index = 0; index < seriesCount; index++){
			// Each series is copied out as a builder, changed, and written back by index with
			// buildPartial. Without the write-back the changes would stay on a detached copy.
			// buildPartial also tolerates fields that are not yet complete.
			Message.Builder builder = ((Message) details.getRepeatedField(fDesc, index)).toBuilder();
			FieldDescriptor seriesDetFDesc = builder.getDescriptorForType().findFieldByName("details");
			SeriesDetails.Builder seriesDetails = (SeriesDetails.Builder) builder.getFieldBuilder(seriesDetFDesc);
			
			// Only some series message types declare a marker field. For the others
			// findFieldByName returns null, and marker resolution is skipped.
			FieldDescriptor fieldDesc = builder.getDescriptorForType().findFieldByName("marker");
			
			if(fieldDesc != null){
				DataMarker.Builder dataMarker = (DataMarker.Builder) builder.getFieldBuilder(fieldDesc);
				if(dataMarker.hasProps())
					applyProperties(dataMarker.getPropsBuilder(), themeInfo, supercede, null, clrMap);
			}
			
			applySeriesDetails(seriesDetails, themeInfo, supercede, master, clrMap, type);
			
			details.setRepeatedField(fDesc, index, builder.buildPartial());
			
		}
		
		// seriesLines exists only on some chart messages. Only lines that have a custom part are
		// rebuilt and written back; the rest are left as they are.
		fDesc = chart.getDescriptorForType().findFieldByName("seriesLines");
		if(fDesc != null){
			int count = chart.getRepeatedFieldCount(fDesc);
			for(int index = 0; index < count; index++){
				ChartLine.Builder chartLine = ((ChartLine)chart.getRepeatedField(fDesc, index)).toBuilder();
				if(chartLine.hasCustom()){
					applyProperties(chartLine.getCustomBuilder(), themeInfo, supercede, null, clrMap);
					chart.setRepeatedField(fDesc, index, chartLine.buildPartial());
				}
			}
		}
	}
	
	/**
	 * Resolves each data point's properties and marker, then the series' own properties, then its
	 * data labels. Shared label details are resolved first, followed by each individual label's
	 * rich text and details.
	 */
	private static void applySeriesDetails(SeriesDetails.Builder seriesDetails, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, ColorMap clrMap, int type){
		for(DataPoint.Builder dataPoint: seriesDetails.getDataPointBuilderList()){
			if(dataPoint.hasProps()){
				applyProperties(dataPoint.getPropsBuilder(), themeInfo,supercede, null, clrMap);
			}
			
			// DataMarker passing to Properties
			if(dataPoint.hasMarker()){
				DataMarker.Builder dataMarker = dataPoint.getMarkerBuilder();
				if(dataMarker.hasProps())
					applyProperties(dataMarker.getPropsBuilder(), themeInfo, supercede, null, clrMap);
			}
		}
		
		if(seriesDetails.hasProps())
			applyProperties(seriesDetails.getPropsBuilder(), themeInfo, supercede, null, clrMap);
		
		if(seriesDetails.hasDataLabel()){
			DataLabels.Builder dataLabel = seriesDetails.getDataLabelBuilder();
			if(dataLabel.hasDetails()){
				applyDataLabelDetails(dataLabel.getDetailsBuilder(), themeInfo, supercede, master, clrMap, type);
			}
			
			for(DataLabel.Builder label: dataLabel.getLabelsBuilderList()){

				if(label.hasTx()){
					ChartText.Builder chartText = label.getTxBuilder();
					if(chartText.hasRich()){
						applyTextBody(chartText.getRichBuilder(), themeInfo, supercede, null, master, null, null, clrMap, type);
					}
				}
				
				if(label.hasDetails()){
					applyDataLabelDetails(label.getDetailsBuilder(), themeInfo, supercede, master, clrMap, type);
				}
			}
		}
	}
	
	private static void applyDataLabelDetails(DataLabelDetails.Builder dataLabelDetails, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, ColorMap clrMap, int type){
		if(dataLabelDetails.hasProps()){
			applyProperties(dataLabelDetails.getPropsBuilder(), themeInfo, supercede, null, clrMap);
		}
		
		if(dataLabelDetails.hasTextBody()){
			applyTextBody(dataLabelDetails.getTextBodyBuilder(), themeInfo, supercede, null, master, null, null, clrMap, type);
		}
	}
	
	/**
	 * Prepares the portion at index portionCount of a paragraph. Field portions get generated
	 * text, and a colour from the font reference master fills in a missing solid fill. The
	 * paragraph style's default run properties are then merged in, and the whole is resolved by
	 * applyPortionProps. master here is a font reference, not a master slide.
	 */
	private static void applyParagraphPortion(Paragraph.Builder paragraph, int portionCount, ThemeSupercede supercede ,ThemeInfo themeInfo, FontReference master, ColorMap clrMap, int type){
		//Portions are set with slidenum and Datetime
		Portion.Builder portion = paragraph.getPortionsBuilder(portionCount);
		if(portion.hasField()){
			if(portion.getFieldBuilder().getType() == TextField.FieldType.SLIDENUM){
				// Slide-number text is type + 1, so a type of 0 renders as "1" and a type of 4 as
				// "5".
				portion.setT(String.valueOf(type + 1));
			} else if(portion.getFieldBuilder().getType() == TextField.FieldType.DATETIME){
				// Date fields use the current time, formatted in the JVM's default locale. The
				// text therefore changes from run to run and between locales. A datetime format
				// not listed in the switch leaves the text empty.
				Date date = Calendar.getInstance().getTime();
				String dateStr = "";
				switch(portion.getFieldBuilder().getDatetime()){
				case FORMAT1:
					dateStr = new SimpleDateFormat("MM/dd/yyyy",Locale.getDefault()).format(date);
					break;
				case FORMAT2:
					dateStr = new SimpleDateFormat("EEEE , MMMM dd, yyyy",Locale.getDefault()).format(date);
					break;
				case FORMAT3:
					dateStr = new SimpleDateFormat("dd MMMM yyyy",Locale.getDefault()).format(date);
					break;
				case FORMAT4:
					dateStr = new SimpleDateFormat("MMMM dd, yyyy",Locale.getDefault()).format(date);
					break;
				case FORMAT5:
					dateStr = new SimpleDateFormat("dd-MMM-yy",Locale.getDefault()).format(date);
					break;
				case FORMAT6:
					dateStr = new SimpleDateFormat("MMMM yy",Locale.getDefault()).format(date);
					break;
				case FORMAT7:
					dateStr = new SimpleDateFormat("MMM yy",Locale.getDefault()).format(date);
					break;
				case FORMAT8:
					dateStr = new SimpleDateFormat("M/dd/yyyy h:mm a",Locale.getDefault()).format(date);
					break;
				case FORMAT9:
					dateStr = new SimpleDateFormat("M/dd/yyyy h:mm:ss a",Locale.getDefault()).format(date);
					break;
				case FORMAT10:
					dateStr = new SimpleDateFormat("h:mm",Locale.getDefault()).format(date);
					break;
				case FORMAT11:
					dateStr = new SimpleDateFormat("h:mm:ss",Locale.getDefault()).format(date);
					break;
				case FORMAT12:
					dateStr = new SimpleDateFormat("h:mm a",Locale.getDefault()).format(date);
					break;
				case FORMAT13:
					dateStr = new SimpleDateFormat("h:mm:ss a",Locale.getDefault()).format(date);
					break;
				case FORMAT14:
					dateStr = new SimpleDateFormat("yyyy/M/dd",Locale.getDefault()).format(date);
					break;
				case FORMAT15:
					dateStr = new SimpleDateFormat("yyyy/M/d",Locale.getDefault()).format(date);
					break;
				}
				portion.setT(dateStr);
			}
		}
		// A portion with no fill gets a new solid fill holding the font reference colour as is;
		// its RGB values are added later by applyPortionProps. Without a font reference colour the
		// portion stays without a fill.
		if(!ProtoMigrationUtil.hasFill(portion.getPropsBuilder())){
			if(master != null){
				if(master.hasColor()){
					Fill.Builder fillBuilder = Fill.newBuilder();;
					fillBuilder.setType(FillType.SOLID);
					SolidFill.Builder solidFill = SolidFill.newBuilder();
					solidFill.setColor(master.getColor());
					fillBuilder.setSolid(solidFill);
					
					portion.getPropsBuilder().setFill(fillBuilder);
			}
		}} else{
//			complete Fill field
			if(ProtoMigrationUtil.hasFill(portion.getPropsBuilder())){
				// A fill that has a grp part but no solid part gets a solid part holding the font
				// reference colour. The fill's type is not changed by this step.
				if(portion.getPropsBuilder().getFill().hasGrp()){
					if(!ProtoMigrationUtil.hasSolid(portion.getPropsBuilder().getFillBuilder())){
						if(master != null){
							if(master.hasColor()){
								SolidFill.Builder solidFill = SolidFill.newBuilder();
								solidFill.setColor(master.getColor());
								portion.getPropsBuilder().getFillBuilder().setSolid(solidFill);
							}
						}
					}
				}
			}
		}
		// The paragraph style's default run properties are merged into the portion after the
		// font-reference colour step, so the two sources meet inside TextMergeUtil.customMerge.
		if(paragraph.hasStyle()){
			ParaStyleProtos.ParaStyle style = paragraph.getStyle();
			if(style.hasDefPrProps()){
				TextMergeUtil.customMerge(portion.getPropsBuilder(), style.getDefPrProps());
			}
		}
		applyPortionProps(portion.getPropsBuilder(), themeInfo, supercede, master, clrMap);
	}
	
	/**
	 * Resolves one set of run properties. Hyperlinks get the HLINK colour, fills are resolved, and
	 * a font that is missing or has no family is taken from the font scheme. A MAJOR font
	 * reference maps to the scheme's first Latin font; any other reference maps to the second. The
	 * scheme must therefore hold at least two Latin fonts for non-MAJOR references.
	 */
	private static void applyPortionProps(PortionProps.Builder portionProps, ThemeInfo themeInfo, ThemeSupercede supercede, FontReference master, ColorMap clrMap){
		if(portionProps.hasClick()){
			if(portionProps.getClick().getType() != LinkType.NONE){
				// Any link type other than NONE forces a solid HLINK fill, overwriting an existing
				// fill's type and colour type. RGB values already on the colour are kept, because
				// resolveColor adds RGB only to colours that have none.
				portionProps.getFillBuilder().getSolidBuilder().getColorBuilder().setType(ColorReference.HLINK);
				portionProps.getFillBuilder().setType(FillType.SOLID);
			}
		}
		
		if(ProtoMigrationUtil.hasFill(portionProps)){
			applyFill(portionProps.getFillBuilder(), themeInfo, supercede, clrMap);
		}
		
		// This branch needs a non-null supercede as well as a complete master font reference. The
		// font scheme then comes from the supercede when it has one, and from the theme otherwise.
		if(!portionProps.hasFont() && supercede != null && master != null && master.isInitialized()){
			FontRef fontRef = master.getRef();
			
			FontScheme fontScheme;
			if(supercede.hasFontScheme()){
				fontScheme = supercede.getFontScheme();
			} else {
				fontScheme = themeInfo.getTheme().getFontScheme();
			}
			
			if(fontRef.equals(FontRef.MAJOR)){
				portionProps.setFont(fontScheme.getLatin(0));
			} else{
				portionProps.setFont(fontScheme.getLatin(1));
			}
			
		} else if(portionProps.isInitialized() && portionProps.hasFont() && portionProps.getFont().hasRef() && !portionProps.getFont().hasFontFamily()){
			FontRef fontRef = portionProps.getFont().getRef();
			
			FontScheme fontScheme;
			if(supercede != null && supercede.hasFontScheme()){
				fontScheme = supercede.getFontScheme();
			} else {
				fontScheme = themeInfo.getTheme().getFontScheme();
			}
			
			if(fontRef.equals(FontRef.MAJOR)){
				portionProps.setFont(fontScheme.getLatin(0));
			} else{
				portionProps.setFont(fontScheme.getLatin(1));
			}
		}
		
	}
	
	/**
	 * Resolves a Properties message (from a shape, picture or chart element) in this order: fill,
	 * stroke, animations, effects. A fill or stroke is completed from the theme reference when the
	 * message already has one, or when the reference is not the default instance. A fill or stroke
	 * still incomplete afterwards is removed, so a built message never holds a half-filled one.
	 */
	private static void applyProperties(Properties.Builder props, ThemeInfo themeInfo, ThemeSupercede supercede, ThemeReference ref, ColorMap clrMap){
		Reference fillRef = null;
		if(ref != null){
			fillRef = ref.getFillRef();
		}
		
		// An incomplete reference also opens this branch. An all-default reference on a message
		// without a fill does not create a fill.
		if(ProtoMigrationUtil.hasFill(props) || (fillRef != null && (!fillRef.equals(Reference.getDefaultInstance()) || !fillRef.isInitialized())))
			applyFillReference(props.getFillBuilder(), themeInfo, supercede, fillRef, clrMap);
		
		// An empty or incomplete fill fails isInitialized and is cleared; this includes one just
		// produced by getFillBuilder on a message that had none.
		if(!props.getFillBuilder().isInitialized())
			props.clearFill();
		
		Reference strokeRef = null;
		if(ref != null){
			strokeRef = ref.getStrokeRef();
		}
		
		if(ProtoMigrationUtil.hasStroke(props) || (strokeRef != null && !strokeRef.equals(Reference.getDefaultInstance())) )
			applyStrokeReference(props.getStrokeBuilder(), themeInfo, supercede, strokeRef, clrMap);
		
		// Whether a stroke is kept is judged by its fill alone: a stroke whose fill is incomplete
		// is cleared entirely, width and all.
		if(!props.getStrokeBuilder().getFillBuilder().isInitialized())
			props.clearStroke();
		
		applyAnimations(props, themeInfo, supercede, clrMap);
		if(props.hasEffects())
			applyEffects(props.getEffectsBuilder(), themeInfo, supercede, clrMap);
		
	}
	
	/**
	 * Resolves colours inside both the data of each animation in the animation list and the
	 * separate animation-data list. Both lists are edited in place, and neither is cleared.
	 */
	private static void applyAnimations(Properties.Builder props, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap) {
		List<AnimationProtos.Animation.Builder> animList = props.getAnimBuilderList();
		for(Animation.Builder anim: animList){
			if(anim.hasData()){
				applyAnimationData(anim.getDataBuilder(), themeInfo, supercede, clrMap);
			}
		}
		
		List<AnimationDataProtos.AnimationData.Builder> animDataBuilderList = props.getAnimDataBuilderList();
		for(AnimationData.Builder animData: animDataBuilderList){
			applyAnimationData(animData, themeInfo, supercede, clrMap);
		}
	}
	
	/**
	 * Only emphasis animations carry style changes here. Their fill, stroke, effects and run
	 * properties are resolved the same way as static ones, with no font reference.
	 */
	private static void applyAnimationData(AnimationData.Builder animData, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		if(animData.hasEmphasis()){
			StyleAnimation.Builder styleAnimation = animData.getEmphasisBuilder();
			if(ProtoMigrationUtil.hasFill(styleAnimation))
				applyFill(styleAnimation.getFillBuilder(), themeInfo, supercede, clrMap);
			if(ProtoMigrationUtil.hasStroke(styleAnimation))
				applyStroke(styleAnimation.getStrokeBuilder(), themeInfo, supercede, clrMap);
			if(ProtoMigrationUtil.hasEffects(styleAnimation))
				applyEffects(styleAnimation.getEffectsBuilder(), themeInfo, supercede, clrMap);
			if(ProtoMigrationUtil.hasProps(styleAnimation))
				applyPortionProps(styleAnimation.getPropsBuilder(), themeInfo, supercede, null, clrMap);
		}
	}
	
	/**
	 * Among effects, only the shadow has a colour to resolve; other effect kinds pass through
	 * unchanged.
	 */
	private static void applyEffects(Effects.Builder effects, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap) {
		if(ProtoMigrationUtil.hasShadow(effects))
			applyShadow(effects.getShadowBuilder(), themeInfo, supercede, clrMap);
	}

	private static void applyShadow(Shadow.Builder shadow, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap) {
		if(ProtoMigrationUtil.hasColor(shadow))
			resolveColor(shadow.getColorBuilder(), themeInfo, supercede, clrMap);
		
	}
	
	/**
	 * Public dispatch point for one shape object, chosen by node type; objects without a type are
	 * skipped. Only graphic frames receive paraStyles, and groups pass null on to their children.
	 * Plain shapes use their own theme reference, whose font reference drives the colour and font
	 * of their text.
	 */
	public static void applyShapeObject(ShapeObject.Builder shapeObject, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, List tableStyles, List paraStyles, ColorMap clrMap, int type){
		if(!shapeObject.hasType())
			return;
		
		switch(shapeObject.getType()){
		case GRAPHICFRAME:
			applyGraphicFrame(shapeObject.getGraphicframeBuilder(), themeInfo, supercede, master, tableStyles, paraStyles, clrMap, type);
			break;
		case GROUPSHAPE:
			applyGroupShape(shapeObject.getGroupshapeBuilder(), themeInfo, supercede, master, tableStyles, clrMap, type);
			break;
		case PICTURE:
			applyPicture(shapeObject.getPictureBuilder(), themeInfo, supercede, clrMap);
			break;
		case SHAPE:
			// getThemeRef on a shape without one returns the default ThemeReference rather than
			// null, so applyShape can read its font reference safely.
			ThemeReference themeRef = shapeObject.getShape().getThemeRef();
			applyShape(shapeObject.getShapeBuilder(), themeInfo, supercede, themeRef, master, null, clrMap, type);
			break;
		case CONNECTOR:
			applyConnector(shapeObject.getConnectorBuilder(), themeInfo, supercede, clrMap);
			break;
		}
	}
	
	/**
	 * Connectors have only a stroke to theme. A stroke without a fill gets a solid fill in the
	 * theme stroke reference colour. A NONE fill that still has a solid part is switched to SOLID.
	 * A HOLDER solid colour takes the stroke reference colour's type. The stroke reference is then
	 * merged in and resolved, followed by animations and effects. Connectors without properties
	 * are left untouched.
	 */
	private static void applyConnector(Connector.Builder connector, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		if(connector.hasProps()){
			ThemeReference ef = connector.getThemeRef();
			Reference ref = null;
			if(ef != null)
				ref = ef.getStrokeRef();
			
			Properties.Builder props = connector.getPropsBuilder();
			
			if(!props.hasStroke() || (props.hasStroke() && !props.getStroke().hasFill())) {
				
				Fill.Builder fillRef = Fill.newBuilder();
				fillRef.setType(FillType.SOLID);
				// The new solid fill takes the stroke reference colour as is; applyStrokeReference
				// below resolves it to RGB.
				fillRef.getSolidBuilder().setColor(connector.getThemeRef().getStrokeRef().getColor());
				props.getStrokeBuilder().setFill(fillRef);
			}
			else if(props.getStroke().hasFill()) {
				// The type switch comes first, so a fill that was NONE with a HOLDER solid colour
				// is also eligible for the HOLDER replacement that follows.
				if(props.getStroke().getFill().getType() == FillType.NONE && props.getStroke().getFill().hasSolid()) {
					props.getStrokeBuilder().getFillBuilder().setType(FillType.SOLID);
				}
				
				if(props.getStroke().getFill().getType() == FillType.SOLID && props.getStroke().getFill().hasSolid() && props.getStroke().getFill().getSolid().hasColor()
						&& props.getStroke().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
					props.getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(ref.getColor().getType());
				}
				
			}

			applyStrokeReference(props.getStrokeBuilder(), themeInfo, supercede, ref, clrMap);
			applyAnimations(props, themeInfo, supercede, clrMap);
			if(props.hasEffects())
				applyEffects(props.getEffectsBuilder(), themeInfo, supercede, clrMap);
		}
	}
	
	/**
	 * Only chart and table frames are themed; other graphic object types, and frames without an
	 * object, pass through unchanged. Tables receive the document's table style list and paragraph
	 * styles, while charts receive the master text style.
	 */
	private static void applyGraphicFrame(GraphicFrame.Builder graphicFrame, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, List tableStyles, List paraStyles, ColorMap clrMap, int type){
		if(graphicFrame.hasObj()){
			GraphicObject.Builder graphicObject = graphicFrame.getObjBuilder();
			if(graphicObject.hasType()){
				GraphicObjectType objType = graphicObject.getType();
				
				switch(objType){
				case CHART:
					if(graphicObject.hasChart())
						applyChart(graphicObject.getChartBuilder(), themeInfo, supercede, master, clrMap, type);
					break;
				case TABLE:
					if(graphicObject.hasTable())
						applyTable(graphicObject.getTableBuilder(), themeInfo, supercede, tableStyles, paraStyles, clrMap, type);
					break;
				}
				
			}
		}
	}
	
	/**
	 * Overwrites a fill's colours according to its declared type: the solid colour, every gradient
	 * stop, or every duotone colour of a picture fill. Fills without a type, fills missing the
	 * part their type names, and pattern fills are left alone.
	 */
	private static void overrideFillColor(Fill.Builder fillBuilder, Color color){
		if(fillBuilder.hasType()){
			switch(fillBuilder.getType()){
			case SOLID:
				if(fillBuilder.hasSolid()){
					if(fillBuilder.getSolidBuilder().getColor().hasType())
						fillBuilder.getSolidBuilder().getColorBuilder().clearType();
					
					fillBuilder.getSolidBuilder().getColorBuilder().mergeFrom(color);
				}
				break;
			case GRADIENT:
				if(fillBuilder.hasGradient()){
					for(GradientFill.Stop.Builder stop:fillBuilder.getGradientBuilder().getStopsBuilderList()){
						if(stop.getColorBuilder().hasType())
							stop.getColorBuilder().clearType();
						
						stop.getColorBuilder().mergeFrom(color);
					}
				}
				break;
			case PICT:
				if(fillBuilder.hasPict()){
					PictureFill.Builder pictBack = fillBuilder.getPictBuilder();
					if(pictBack.hasProps()){
						PictureProperties.Builder pictProps = pictBack.getPropsBuilder();
						if(pictProps.hasColorMode()){
							for(Color.Builder duoTone:pictProps.getColorModeBuilder().getDuotoneBuilderList()){
								if(duoTone.hasType())
									duoTone.clearType();
								duoTone.mergeFrom(color);
							}
						}
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Recolours a group's children from the group's own properties, bRef. Each child's solid fill
	 * and stroke colour has its RGB replaced by the group colour, with the group's tweaks and then
	 * a second set of tweaks applied in that order. Strokes use the group's stroke colour when the
	 * group has a stroke, and its fill colour otherwise. Nested groups recurse with the same bRef.
	 */
	private static void applySilhouetteColors(ShapeObject.Builder shapeObject, Properties bRef){
		switch(shapeObject.getType()){
		case PICTURE:
			Picture.Builder picture = shapeObject.getPictureBuilder();
			if(picture.hasProps()){
				Properties.Builder props = picture.getPropsBuilder();
				if(ProtoMigrationUtil.hasFill(props)){
					Fill.Builder fill = props.getFillBuilder();
					if(fill.hasSolid()){
						
						Color.Builder anotherColor = fill.getSolidBuilder().getColorBuilder();
						
						// The RGB list is cleared first so that addAllRgb replaces the values
						// instead of appending to them.
						anotherColor.clearRgb();
						
						Color pColor = bRef.getFill().getSolid().getColor();
						// Tweak order matters: the group colour's own tweaks are applied before
						// the picture colour's tweaks.
						anotherColor.addAllRgb(ColorUtil.applyTweaks(ColorUtil.applyTweaks(pColor.getRgbList(), pColor.getTweaks()), anotherColor.getTweaks()));
					}
				}
				if(ProtoMigrationUtil.hasStroke(props) && ProtoMigrationUtil.hasFill(props.getStrokeBuilder())){
					Fill.Builder fill = props.getStrokeBuilder().getFillBuilder();
					if(fill.hasSolid()){
						Color.Builder anotherColor = fill.getSolidBuilder().getColorBuilder();
						
						anotherColor.clearRgb();
						
						Color pColor = null;
						if(bRef.hasStroke()){
							pColor = bRef.getStroke().getFill().getSolid().getColor();
						} else {
							pColor = bRef.getFill().getSolid().getColor();
						}
						
						anotherColor.addAllRgb(ColorUtil.applyTweaks(ColorUtil.applyTweaks(pColor.getRgbList(), pColor.getTweaks()), anotherColor.getTweaks()));
					}
				}
			}
			break;
		case SHAPE:
			Shape.Builder shape = shapeObject.getShapeBuilder();
			if(shape.hasProps()){
				Properties.Builder props = shape.getPropsBuilder();
				if(ProtoMigrationUtil.hasFill(props)){
					Fill.Builder fill = props.getFillBuilder();
					if(fill.hasSolid()){
						
						Color.Builder anotherColor = fill.getSolidBuilder().getColorBuilder();
						
						anotherColor.clearRgb();
						
						Color pColor = bRef.getFill().getSolid().getColor();
						// Shapes take their second tweak set from the colour of their theme fill
						// reference, not from the fill colour whose RGB is being replaced.
						anotherColor.addAllRgb(ColorUtil.applyTweaks(ColorUtil.applyTweaks(pColor.getRgbList(), pColor.getTweaks()), shape.getThemeRef().getFillRef().getColor().getTweaks()));
					}
				}
				if(ProtoMigrationUtil.hasStroke(props) && ProtoMigrationUtil.hasFill(props.getStrokeBuilder())){
					Fill.Builder fill = props.getStrokeBuilder().getFillBuilder();
					if(fill.hasSolid()){
						Color.Builder anotherColor = fill.getSolidBuilder().getColorBuilder();
						
						anotherColor.clearRgb();
						
						Color pColor = null;
						if(bRef.hasStroke()){
							pColor = bRef.getStroke().getFill().getSolid().getColor();
						} else {
							pColor = bRef.getFill().getSolid().getColor();
						}
						
						// Shape strokes likewise take their second tweaks from the theme stroke
						// reference colour.
						anotherColor.addAllRgb(ColorUtil.applyTweaks(ColorUtil.applyTweaks(pColor.getRgbList(), pColor.getTweaks()), shape.getThemeRef().getStrokeRef().getColor().getTweaks()));
					}
				}
			}
			break;
		case GROUPSHAPE:
			List<ShapeObject.Builder> shapeObjectList = shapeObject.getGroupshapeBuilder().getShapesBuilderList();
			for(ShapeObject.Builder child:shapeObjectList){
				applySilhouetteColors(child, bRef);
			}
			break;
		case CONNECTOR:
			// Connectors have only a stroke to recolour, and they use their theme stroke
			// reference's tweaks.
			Connector.Builder connector = shapeObject.getConnectorBuilder();
			if(connector.hasProps()){
				Properties.Builder props = connector.getPropsBuilder();
				if(ProtoMigrationUtil.hasStroke(props) && ProtoMigrationUtil.hasFill(props.getStrokeBuilder())){
					Fill.Builder fill = props.getStrokeBuilder().getFillBuilder();
					if(fill.hasSolid()){
						Color.Builder anotherColor = fill.getSolidBuilder().getColorBuilder();
						
						anotherColor.clearRgb();
						
						Color pColor = null;
						if(bRef.hasStroke()){
							pColor = bRef.getStroke().getFill().getSolid().getColor();
						} else {
							pColor = bRef.getFill().getSolid().getColor();
						}
						
						anotherColor.addAllRgb(ColorUtil.applyTweaks(ColorUtil.applyTweaks(pColor.getRgbList(), pColor.getTweaks()), connector.getThemeRef().getStrokeRef().getColor().getTweaks()));
					}
				}
			}
		}
	}
	
	/**
	 * Resolves the group's own properties first, then each child through applyShapeObject. Only
	 * after that, and only when the group's silhouette flag is set, are the children recoloured
	 * from the group properties.
	 */
	private static void applyGroupShape(GroupShape.Builder groupShape, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, List tableStyles, ColorMap clrMap, int type){
		List<ShapeObject.Builder> shapeObjectList = groupShape.getShapesBuilderList();
		
		if(groupShape.hasProps())
			applyProperties(groupShape.getPropsBuilder(), themeInfo, supercede, null, clrMap);
		
		for(ShapeObject.Builder child:shapeObjectList){
			// Children receive null paraStyles, so table cells inside a group get no document
			// paragraph styles.
			applyShapeObject(child, themeInfo, supercede, master, tableStyles, null, clrMap, type);
		}
		
		// The silhouette step reads the group's properties after they were resolved above. The
		// group colours therefore already carry RGB values by the time they are copied into the
		// children.
		if(groupShape.getNvOProps().getNvODProps().getSilhouette()){
			for(ShapeObject.Builder child:shapeObjectList){
				applySilhouetteColors(child, groupShape.getProps());
			}
		}
	}
	
	
	/**
	 * Merges a reference colour into a scheme fill. A target colour's type is cleared only when
	 * the incoming colour has a type, so a typeless reference colour keeps the scheme colour's
	 * type. A solid fill or gradient stop without a colour is not given one. Gradient stops merge
	 * through TextMergeUtil.customMerge, the other kinds through mergeFrom. Null or untyped fills
	 * are ignored.
	 */
	private static void mergeFillColor(Fill.Builder fillBuilder, Color color){
		if(fillBuilder == null)
			return;
		
		FillType type;
		if(ProtoMigrationUtil.hasType(fillBuilder)){
			type = fillBuilder.getType();
		} else
			return;
		
		switch(type){
		case SOLID:
			if(ProtoMigrationUtil.hasSolid(fillBuilder)){
				SolidFill.Builder solid = fillBuilder.getSolidBuilder();
				if(solid.hasColor()){
					Color.Builder colorBuilder = solid.getColorBuilder();
					if(color.hasType()){
						colorBuilder.clearType();
					}
					colorBuilder.mergeFrom(color);
				}
			}
			break;
		case GRADIENT:
			if(ProtoMigrationUtil.hasGradient(fillBuilder)){
				for(GradientFill.Stop.Builder stop:fillBuilder.getGradientBuilder().getStopsBuilderList()){
					if(stop.hasColor()){
						Color.Builder colorBuilder = stop.getColorBuilder();
						if(color.hasType()){
							colorBuilder.clearType();
						}
						TextMergeUtil.customMerge(colorBuilder, color);
					}
				}
			}
			break;
		case PICT:
			if(ProtoMigrationUtil.hasPict(fillBuilder)){
				PictureFill.Builder pict = fillBuilder.getPictBuilder();
				if(pict.hasProps()){
					PictureProperties.Builder picProps = pict.getPropsBuilder();
					if(picProps.hasColorMode()){
						List<Color.Builder> colorList = picProps.getColorModeBuilder().getDuotoneBuilderList();
						for(Color.Builder duotone:colorList){
							if(color.hasType()){
								duotone.clearType();
							}
							duotone.mergeFrom(color);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Copies inherited properties into a placeholder shape object from the matching placeholder on
	 * slide, found by relation id and placeholder type. When the match is hidden and a master is
	 * given, the lookup is repeated on the master slide using the match's own relation id.
	 * Pictures inherit only the matched shape's properties, shapes inherit the whole shape, and
	 * graphic frames inherit only the transform. Objects with no placeholder relation id, or with
	 * no match, are unchanged.
	 */
	public static void inheritPlaceholder(ShapeObject.Builder shapeObjectBuilder, Slide slide, Master master){
		PlaceHolder placeHolder;
		
		Slide masterSlide;
		if(master != null)
			masterSlide = master.getSlide();
		else 
			masterSlide = null;
		
		NonVisualProps props;
		
		ShapeObject shapeObject;
		
		ShapeNodeType type = shapeObjectBuilder.getType();
		
		switch(type){
		case PICTURE :
			props = shapeObjectBuilder.getPicture().getNvOProps().getNvProps();
			if(props.hasPlaceHolder()){
				placeHolder = props.getPlaceHolder();
				if(placeHolder.hasRelId()){
					// A null result ends inheritance for this object only; the caller still themes
					// it afterwards.
					shapeObject = ShapeLookup.findShape(slide, placeHolder.getRelId(), placeHolder.getType());
					if(shapeObject == null) {
						return;
					}
					else if (masterSlide != null) {
						// A hidden placeholder on slide is passed over in favour of the master
						// placeholder it points to, and the picture's properties are copied from
						// that master shape.
						if(shapeObject.getShape().getNvOProps().hasNvDProps() && shapeObject.getShape().getNvOProps().getNvDProps().hasHidden() && shapeObject.getShape().getNvOProps().getNvDProps().getHidden()) {
							shapeObject = ShapeLookup.findShape(masterSlide, shapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder().getRelId(), placeHolder.getType());
							if(shapeObject == null)
								return;
							TextMergeUtil.customMerge(shapeObjectBuilder.getPictureBuilder().getPropsBuilder(), shapeObject.getShape().getProps());
						}
						else
							TextMergeUtil.customMerge(shapeObjectBuilder.getPictureBuilder().getPropsBuilder(), shapeObject.getShape().getProps());						
					}
					else {
						TextMergeUtil.customMerge(shapeObjectBuilder.getPictureBuilder().getPropsBuilder(), shapeObject.getShape().getProps());						
					}
				}
			}
			break;
		case SHAPE:
			props = shapeObjectBuilder.getShape().getNvOProps().getNvProps();
			if(props.hasPlaceHolder()){
				placeHolder = props.getPlaceHolder();
				if(placeHolder.hasRelId()){
					shapeObject = ShapeLookup.findShape(slide, placeHolder.getRelId(), placeHolder.getType());
					if(shapeObject == null) {
						return;
					}
					else if (masterSlide != null) {
						if(shapeObject.getShape().getNvOProps().hasNvDProps() && shapeObject.getShape().getNvOProps().getNvDProps().hasHidden() && shapeObject.getShape().getNvOProps().getNvDProps().getHidden()) {
							ShapeObject tempShapeObject = ShapeLookup.findShape(masterSlide, shapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder().getRelId(), placeHolder.getType());
							if(tempShapeObject == null)
								return;
							
							// On the master, date, footer and slide-number placeholders are merged
							// as they are, hidden flag included. Any other hidden master
							// placeholder is merged from a copy with hidden set to false, so the
							// slide shape does not become hidden through inheritance.
							if(tempShapeObject.getShape().getNvOProps().getNvProps().hasPlaceHolder() &&
									(tempShapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder().getType() == PlaceHolderType.DATETIME || tempShapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder().getType() == PlaceHolderType.FOOTER||
									tempShapeObject.getShape().getNvOProps().getNvProps().getPlaceHolder().getType() == PlaceHolderType.SLIDENUM)) {
								TextMergeUtil.customMerge(shapeObjectBuilder.getShapeBuilder(), tempShapeObject.getShape());
							}
							else if(tempShapeObject.getShape().getNvOProps().hasNvDProps() && tempShapeObject.getShape().getNvOProps().getNvDProps().hasHidden() && tempShapeObject.getShape().getNvOProps().getNvDProps().getHidden()) { 

								ShapeProtos.Shape.Builder tempShape = tempShapeObject.getShape().toBuilder();
						    	tempShape.getNvOPropsBuilder().getNvDPropsBuilder().setHidden(false);
								
								TextMergeUtil.customMerge(shapeObjectBuilder.getShapeBuilder(), tempShape.build());
							}
							else
								TextMergeUtil.customMerge(shapeObjectBuilder.getShapeBuilder(), tempShapeObject.getShape());							
						}
						else
							TextMergeUtil.customMerge(shapeObjectBuilder.getShapeBuilder(), shapeObject.getShape());						
					}
					else {
						// Without a master, the matched shape may itself be hidden. A copy with
						// hidden set to false is merged so that the inheriting shape stays
						// visible.
						if(shapeObject.getShape().getNvOProps().hasNvDProps() && shapeObject.getShape().getNvOProps().getNvDProps().hasHidden() && shapeObject.getShape().getNvOProps().getNvDProps().getHidden()) { 

							ShapeProtos.Shape.Builder tempShape = shapeObject.getShape().toBuilder();
					    	tempShape.getNvOPropsBuilder().getNvDPropsBuilder().setHidden(false);
							
							TextMergeUtil.customMerge(shapeObjectBuilder.getShapeBuilder(), tempShape.build());
						}
						else
							TextMergeUtil.customMerge(shapeObjectBuilder.getShapeBuilder(), shapeObject.getShape());						
					}
				}
			}
			break;
		case GRAPHICFRAME:
			props = shapeObjectBuilder.getGraphicframe().getNvOProps().getNvProps();
			if(props.hasPlaceHolder()){
				placeHolder = props.getPlaceHolder();
				if(placeHolder.hasRelId()){
					shapeObject = ShapeLookup.findShape(slide, placeHolder.getRelId(), placeHolder.getType());
					if(shapeObject == null)
						return;
					
					// Graphic frames take only the matched shape's transform, so their position
					// and size follow the placeholder while their content is kept.
					TextMergeUtil.customMerge(shapeObjectBuilder.getGraphicframeBuilder().getPropsBuilder().getTransformBuilder(), shapeObject.getShape().getProps().getTransform());
				}
			}
			break;
		}
	}
	
	/**
	 * Builds a fill from a theme reference. A THEME reference uses the theme's default fill index,
	 * and any other kind uses its own index. A superseding fill scheme is used when it holds that
	 * index. Otherwise, index -1 yields null, and the theme fill scheme is read with out-of-range
	 * indexes moved to entry 0. The reference colour is then merged over the copied fill. A
	 * reference without a ref kind yields null.
	 */
	private static FillProtos.Fill.Builder buildFillFromReference(Reference ref, ThemeSupercede supercede, ThemeInfo themeInfo){
		if(ref == null)
			return null;
		
		if(ref.hasRef()){
			int index;
			if(ref.getRef().equals(Reference.Ref.THEME)){
				index = themeInfo.getDefaultValues().getFill();
			} else{
				index = ref.getIndex();
			}
			
			Color clr = ref.getColor();
			
			Fill.Builder fill;
			// Index -1 fails this bounds check as well, reaches the -1 test below, and returns
			// null even when a supercede is given.
			if(supercede != null && supercede.hasFillScheme() && index >= 0 && supercede.getFillScheme().getFillCount() > index){
				fill = supercede.getFillScheme().getFill(index).toBuilder();
			} else{
				if(index == -1)
					return null;
				
				// Example: index 4 against a theme fill scheme of three entries reads entry 0.
				if(index > themeInfo.getTheme().getFillScheme().getFillCount() - 1){
					index = 0;
				}
				fill = themeInfo.getTheme().getFillScheme().getFill(index).toBuilder();
			}
			
			mergeFillColor(fill, clr);
			
			return fill;
		}
		
		return null;
	}
	
	/**
	 * Builds a stroke from a theme reference using the same index rules as buildFillFromReference,
	 * over the stroke schemes. An all-default reference yields null. The theme stroke scheme is
	 * read at the index directly, so that index must lie within the scheme's size. The reference
	 * colour is merged only into a stroke that has a fill.
	 */
	private static StrokeProtos.Stroke.Builder buildStrokeFromReference(Reference ref, ThemeSupercede supercede, ThemeInfo themeInfo){
		if(ref == null || ref.equals(Reference.getDefaultInstance()))
			return null;
		
			int index;
			// For a THEME reference the reference's own index is ignored in favour of the theme's
			// default stroke index.
			if(ref.getRef().equals(Reference.Ref.THEME)){
				index = themeInfo.getDefaultValues().getStroke();
			} else{
				index = ref.getIndex();
			}
			
			Color clr = ref.getColor();
			
			Stroke.Builder stroke;
			if(supercede != null && supercede.hasStrokeScheme() && index >= 0 && supercede.getStrokeScheme().getStrokeCount() > index){
				stroke = supercede.getStrokeScheme().getStroke(index).toBuilder();
			} else{
				if(index == -1)
					return null;
				stroke = themeInfo.getTheme().getStrokeScheme().getStroke(index).toBuilder();
			}
			
			if(ProtoMigrationUtil.hasFill(stroke)){
				Fill.Builder fill = stroke.getFillBuilder();
				mergeFillColor(fill, clr);
			}
		
		return stroke;		
	}
	
	/**
	 * Resolves a plain shape: its properties against its theme reference, then its text body. The
	 * text body uses the theme reference's font reference and the placeholder type, which chooses
	 * between the master's title, body and other list styles. masterStyles is used only when
	 * master is null.
	 */
	private static void applyShape(Shape.Builder shape, ThemeInfo themeInfo, ThemeSupercede supercede, ThemeReference themeReference, TextStyle master,List masterStyles, ColorMap colorMap, int type){
		if(shape.hasProps())
			applyProperties(shape.getPropsBuilder(), themeInfo, supercede, themeReference, colorMap);
		
		PlaceHolderType placholderType = null;
		if(shape.getNvOProps().getNvProps().hasPlaceHolder())
		{
			PlaceHolder placHolder = shape.getNvOProps().getNvProps().getPlaceHolder();
			if(placHolder.hasType())
				placholderType = placHolder.getType();
		}
		
		// themeReference must be non-null when the shape has text, because its font reference is
		// read here; applyShapeObject always passes an instance.
		if(shape.hasTextBody())
			applyTextBody(shape.getTextBodyBuilder(), themeInfo, supercede, themeReference.getFontRef(), master, masterStyles, placholderType, colorMap, type);
		
		// A shape without non-visual properties gets the id "dummy", so that its nested non-visual
		// display properties exist on the built shape.
		if(!shape.hasNvOProps()) {
			shape.getNvOPropsBuilder().getNvDPropsBuilder().setId("dummy");
		}
		
	}
	
	/**
	 * Resolves a text body. First its list styles are rebuilt from the master or supplied
	 * paragraph styles. Each paragraph's style is then merged with the list style for its level,
	 * or set to the first list style when it has none, and resolved. The style is given the font
	 * reference colour, a default size and NORMAL weight, after which each portion is resolved.
	 * Last come the text box's own text properties.
	 */
	private static void applyTextBody(TextBody.Builder textBody, ThemeInfo themeInfo, ThemeSupercede supercede, FontReference fontRef, TextStyle master,List masterStyles, PlaceHolderType pType, ColorMap clrMap, int type){
		resolveListStyles(textBody, themeInfo, supercede, fontRef, master, masterStyles, pType, clrMap);
		
		for(Paragraph.Builder para: textBody.getParasBuilderList()){
			
			if(para.hasStyle()) {
				// With exactly one list style, it applies to every paragraph whatever its level.
				// With several, a paragraph whose level matches none of them gets no list style
				// merged.
				if(textBody.getListStylesList().size() == 1 ) {
					TextMergeUtil.customMerge(para.getStyleBuilder(), (Message) textBody.getListStylesList().get(0));
				} 
				else if (textBody.getListStylesList().size() > 1 ) {
					// Merge the first list style whose level matches the paragraph's level
					for(ParaStyle masterlevelStyle : textBody.getListStylesList()) {
						// Levels default to 1 on both sides. Example: a paragraph at level 2,
						// against list styles at levels 1, 2 and 3, merges the second style. A
						// paragraph without a level matches a list style at level 1, or one
						// without a level.
						int masterLevel = masterlevelStyle.hasLevel() ? masterlevelStyle.getLevel() : 1;
						
						int slideLevel = para.getStyleBuilder().hasLevel() ? para.getStyleBuilder().getLevel() : 1;
						if(slideLevel == masterLevel) {
							TextMergeUtil.customMerge(para.getStyleBuilder(), (Message) textBody.getListStylesList().get(textBody.getListStylesList().indexOf(masterlevelStyle)));
							break;
						}
					}
				}
						
				applyParaStyle(para.getStyleBuilder(), themeInfo, supercede, fontRef, clrMap);
			}
			else {
				// A paragraph without a style receives the first list style regardless of its
				// level, and is resolved like a styled paragraph.
				if(textBody.getListStylesList() != null && !textBody.getListStylesList().isEmpty()) {
					para.setStyle(textBody.getListStyles(0));
					applyParaStyle(para.getStyleBuilder(), themeInfo, supercede, fontRef, clrMap);
				}
			}

			// Paragraph animation colours are resolved whether or not the paragraph has a style.
			for(AnimationData.Builder animData:para.getAnimationDatasBuilderList()){
				applyAnimationData(animData, themeInfo, supercede, clrMap);
			}
			
			// This fill is added after applyParaStyle has run, so on the paragraph style it stays
			// as the raw reference colour; portions resolve their own copies later.
			if(fontRef != null){
				ParaStyle.Builder paraStyle = para.getStyleBuilder();
				if(!ProtoMigrationUtil.hasFill(para.getStyle().getDefPrProps())){
					if(fontRef.hasColor()){
						Fill.Builder fillBuilder = Fill.newBuilder();
						fillBuilder.setType(FillType.SOLID);
						SolidFill.Builder solid = SolidFill.newBuilder();
						solid.setColor(fontRef.getColor());
						fillBuilder.setSolid(solid);
						paraStyle.getDefPrPropsBuilder().setFill(fillBuilder);
				}}
				
			}
			
			if(!ProtoMigrationUtil.hasSize(para.getStyle().getDefPrProps())) {
				// Size falls back to the list style at position level - 1 when that position
				// exists, and to the default ParaStyle size otherwise. Example: a level-2
				// paragraph uses list style index 1, while a level-3 paragraph in a body with two
				// list styles gets the default size. The lookup is by position in the list, not by
				// list style level.
				int level = para.getStyle().hasLevel() ? para.getStyle().getLevel() -1 : 0;
				if(textBody.getListStylesCount() != 0 && textBody.getListStylesCount() > level)
					para.getStyleBuilder().getDefPrPropsBuilder().setSize(textBody.getListStyles(level).getDefPrProps().getSize());
				else
					para.getStyleBuilder().getDefPrPropsBuilder().setSize(ParaStyle.getDefaultInstance().getDefPrProps().getDefaultInstanceForType().getSize());					
			}
			// Weight defaults to NORMAL, so every paragraph style ends up with an explicit weight.
			if(!ProtoMigrationUtil.hasFontweight(para.getStyle().getDefPrProps())) {
				para.getStyleBuilder().getDefPrPropsBuilder().setFontweight(FontWeight.NORMAL);
			}
			// Portions are edited in place and never added or removed, so reading the count once
			// is enough.
			int portionCount = para.getPortionsBuilderList().size();
			for(int i=0;i<portionCount;i++){
				applyParagraphPortion(para, i, supercede, themeInfo, fontRef, clrMap, type);
			}
		}
		
		if(ProtoMigrationUtil.hasTextboxProps(textBody)){
			TextBoxProps.Builder propsBuilder = textBody.getPropsBuilder();
			if(ProtoMigrationUtil.hasTextStyle(propsBuilder)){
				TextStyleProps.Builder textStyleBuilder = propsBuilder.getTextStyleBuilder();
				if(ProtoMigrationUtil.hasProps(textStyleBuilder)){
					TextStyleProps.TextProperties.Builder textPropsBuilder = textStyleBuilder.getPropsBuilder();
					if(ProtoMigrationUtil.hasFill(textPropsBuilder)){
						applyFill(textPropsBuilder.getFillBuilder(), themeInfo, supercede, clrMap);
					}
					if(ProtoMigrationUtil.hasStroke(textPropsBuilder)){
						applyStroke(textPropsBuilder.getStrokeBuilder(), themeInfo, supercede, clrMap);
					}
					if(ProtoMigrationUtil.hasEffects(textPropsBuilder))
						applyEffects(textPropsBuilder.getEffectsBuilder(), themeInfo, supercede, clrMap);
				}
			}
			// Only runs when the body has text box properties. Alignment is read from the built
			// props and written through the builder, and it is set only when absent, so an
			// explicit alignment is kept.
			if(!textBody.getProps().hasValign() && (Fields.ShapeField.PlaceHolderType.CONTENT.equals(pType) || Fields.ShapeField.PlaceHolderType.TXTBODY.equals(pType) || Fields.ShapeField.PlaceHolderType.SUBTITLE.equals(pType) ||  Fields.ShapeField.PlaceHolderType.TXT.equals(pType)))
				propsBuilder.setValign(VerticalAlignTypeProtos.VerticalAlignType.TOP);
		}
	}
	
	/**
	 * Resolves a paragraph style's default run properties, using the font reference, and its
	 * bullet colour. Other list style fields are left as they are.
	 */
	private static void applyParaStyle(ParaStyle.Builder paraStyle, ThemeInfo themeInfo, ThemeSupercede supercede, FontReference fontRef, ColorMap clrMap){
		
		if(paraStyle.hasDefPrProps()){
			applyPortionProps(paraStyle.getDefPrPropsBuilder(), themeInfo, supercede, fontRef, clrMap);
		}
		
		if(paraStyle.hasListStyle()){
			ParaStyle.ListStyle.Builder listStyle = paraStyle.getListStyleBuilder();
			
			if(listStyle.hasColor()){
				resolveColor(listStyle.getColorBuilder(), themeInfo, supercede, clrMap);
			}
		}
		
	}
	
	/**
	 * Fills in the RGB values of a theme colour; CUSTOM colours are left as they are. LT1 and DK1
	 * map straight to the LIGHT1 and DARK1 scheme slots. Every other reference goes through the
	 * colour map field named after it in lower case. The scheme's colour style field named after
	 * the chosen slot then supplies the RGB list.
	 */
	public static void resolveColor(Color.Builder color, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		if(color.getType().equals(ColorReference.CUSTOM))
			return;
		
		int r, g, b;
		ColorScheme scheme = themeInfo.getTheme().getColorScheme();
		
		// A superseding colour scheme replaces the theme's scheme as a whole; slots are never
		// mixed between the two.
		if(supercede != null && supercede.hasColorScheme()){
			scheme = supercede.getColorScheme();
		}
		
		ColorReference cRef = color.getType();
		
		GeneratedMessageV3 map = scheme.getColorStyle();
		Descriptors.EnumValueDescriptor mapIndex = null;
		if(cRef.equals(ColorReference.LT1))
			mapIndex = ColorMap.ColorSchemeIndex.LIGHT1.getValueDescriptor();
		else if(cRef.equals(ColorReference.DK1))
			mapIndex = ColorMap.ColorSchemeIndex.DARK1.getValueDescriptor();
		else {
			// A null colour map is replaced by the theme's default map, and only references other
			// than LT1 and DK1 reach this point.
			if(clrMap == null){
				clrMap = themeInfo.getDefaultValues().getColorMap();
			}
			
			// Example: reference BG1 reads colour map field bg1. If that field holds LIGHT1, the
			// scheme field light1 is used below.
			FieldDescriptor field = clrMap.getDescriptorForType().findFieldByName(cRef.name().toLowerCase(Locale.ENGLISH));
			// Any exception while reading the colour map field falls back to the ACCENT1 slot.
			try{
			mapIndex =  (Descriptors.EnumValueDescriptor) clrMap.getField(field);
			} catch(Exception e){
				mapIndex = ColorMap.ColorSchemeIndex.ACCENT1.getValueDescriptor();
			}
		}
		FieldDescriptor fDesc = map.getDescriptorForType().findFieldByName(mapIndex.getName().toLowerCase(Locale.ENGLISH));
		
		// When the scheme has no field for the mapped index name, a colour without RGB values is
		// given white (255, 255, 255).
		if(fDesc == null)
		{	
			r = 255 & 0xFF; g = 255 & 0xFF; b = 255 & 0xFF;
			if(color.getRgbCount() == 0){
				color.addRgb(r);	color.addRgb(g);	color.addRgb(b);
			}
		}
		else {
			@SuppressWarnings("unchecked")
			List<Integer> rgb = (List<Integer>) map.getField(fDesc);
			// A colour that already has RGB values keeps them. Running the applier twice over the
			// same message therefore leaves resolved colours unchanged.
			if(color.getRgbCount() == 0){
				color.addAllRgb(rgb);
			}
		}
	}
	
	/**
	 * Rebuilds a text body's list styles. The reference list is the master text style's title,
	 * body or other styles, chosen by placeholder type, or the supplied paragraph styles when
	 * there is no master. Each reference style is merged into the body's own style at the same
	 * level and resolved. Where the body has no style at that level, the previous result is merged
	 * in as well, so the level inherits from the one above. The body's list styles are then
	 * replaced by one result per reference style.
	 */
	private static void resolveListStyles(TextBody.Builder textBody, ThemeInfo themeInfo, ThemeSupercede supercede, FontReference master, TextStyle textStyle, List paraStyles, PlaceHolderType pType, ColorMap clrMap){
		List refList = new ArrayList();
		if(textStyle != null)
		{
			if(Fields.ShapeField.PlaceHolderType.TITLE.equals(pType)){
				refList = new ArrayList(textStyle.getTitleStylesList());
			} else if(Fields.ShapeField.PlaceHolderType.TXT.equals(pType) || Fields.ShapeField.PlaceHolderType.TXTBODY.equals(pType)  || Fields.ShapeField.PlaceHolderType.SUBTITLE.equals(pType) || Fields.ShapeField.PlaceHolderType.CONTENT.equals(pType)){
				refList = new ArrayList(textStyle.getTxtbodyStylesList());
			} else{
				refList = new ArrayList(textStyle.getOtherStylesList());
			}
		} else if(paraStyles != null)
		{
			refList = new ArrayList(paraStyles);
		}
			
		List result = new ArrayList();
		
		List inheritedList = textBody.getListStylesList();
		
		for(int i = 0;i < refList.size(); i++){
			ParaStyle item = (ParaStyle) refList.get(i);
			// Reference styles without a level count as level 1 when the body's matching style is
			// looked up.
			int level = item.hasLevel() ? item.getLevel(): 1;
			ParaStyle parent = findParaStyleByLevel(level, inheritedList);
			ParaStyle.Builder listStyle = parent.toBuilder();
			// Comparison with the default instance detects that the body has no style at this
			// level; a body style that happens to be empty is treated the same way.
			if(!listStyle.build().equals(ParaStyle.getDefaultInstance())){
				TextMergeUtil.customMerge(listStyle, item);
				applyParaStyle(listStyle, themeInfo, supercede, master, clrMap);
				result.add(listStyle.build());
			} else{
				// result already holds i entries here, and it is non-empty only when i is at least
				// 1, so result.get(i - 1) is always the previous level's result. Example: for
				// references at levels 1, 2 and 3 with a body defining only level 2, level 3 is
				// the reference merged with the level-2 result.
				if(!result.isEmpty() && result.size() > (i - 1)){
					TextMergeUtil.customMerge(listStyle, item);
					TextMergeUtil.customMerge(listStyle, (Message) result.get(i - 1));
					applyParaStyle(listStyle, themeInfo, supercede, master, clrMap);
					result.add(listStyle.build());
				} else{
					TextMergeUtil.customMerge(listStyle, item);
					applyParaStyle(listStyle, themeInfo, supercede, master, clrMap);
					result.add(listStyle.build());
				}
			}
		}
		
		// Replacing the list styles with the resolved results lets applyTextBody merge paragraphs
		// against level styles whose colours already carry RGB. An empty reference list leaves the
		// body with no list styles.
		textBody.clearListStyles();
		textBody.addAllListStyles(result);
	}
	
	/**
	 * Returns the first style whose explicit level equals level. Styles without a level never
	 * match. No match returns the default instance, which callers either compare against or read
	 * empty fields from.
	 */
	private static ParaStyle findParaStyleByLevel(int level, List list){
		for(int i = 0; i < list.size(); i++){
			ParaStyle item = (ParaStyle) list.get(i);
			if(item.hasLevel() && item.getLevel() == level){
				return item;
			}
		}
		
		return ParaStyle.getDefaultInstance();
	}
	
	/**
	 * Resolves the fill of each foreground shape that has one, then the background fill value.
	 */
	public static void applyPatternFill(PatternFill.Builder patternFill, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		for(PatternFill.ForegroundShape.Builder shape:patternFill.getForegroundBuilderList()){
			if(shape.hasFill()){
				applyFillValue(shape.getFillBuilder(), themeInfo, supercede, clrMap);
			}
		}
		
		applyFillValue(patternFill.getBackgroundBuilder(), themeInfo, supercede, clrMap);
	}
	
	/**
	 * Pattern parts cannot nest another pattern: only solid, gradient and picture values are
	 * resolved, and any other type is left unchanged.
	 */
	private static void applyFillValue(FillValue.Builder fill, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		switch(fill.getType()){
		case SOLID:
			if(fill.hasSolid())
				applySolidFill(fill.getSolidBuilder(), themeInfo, supercede, clrMap);
			break;
		case GRADIENT:
			if(fill.hasGradient())
				applyGradientStops(fill.getGradientBuilder(), themeInfo, supercede, clrMap);
			break;
		case PICT:
			if(fill.hasPict())
				applyPictureFill(fill.getPictBuilder(), themeInfo, supercede, clrMap);
			break;
		}
	}
	
	/**
	 * Dispatches a fill to colour resolution by its declared type; the part that type names must
	 * also be present. Fills without a type, and NONE or any other type, are left unchanged.
	 */
	private static void applyFill(Fill.Builder fill, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		FillType type;
		if(ProtoMigrationUtil.hasType(fill)){
			type = fill.getType();
		} else
			return;
		
		switch(type){
		case SOLID:
			if(ProtoMigrationUtil.hasSolid(fill))
				applySolidFill(fill.getSolidBuilder(), themeInfo, supercede, clrMap);
			break;
		case GRADIENT:
			if(ProtoMigrationUtil.hasGradient(fill))
				applyGradientStops(fill.getGradientBuilder(), themeInfo, supercede, clrMap);
			break;
		case PICT:
			if(ProtoMigrationUtil.hasPict(fill)){
				applyPictureFill(fill.getPictBuilder(), themeInfo, supercede, clrMap);
			}
			break;
		case PATTERN:
			if(fill.hasPattern()){
				applyPatternFill(fill.getPatternBuilder(), themeInfo, supercede, clrMap);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Completes an incomplete fill from the theme reference, or marks it NONE when the reference
	 * yields nothing, then resolves the colours of any complete fill. A fill that is already
	 * complete is never overwritten by the reference.
	 */
	private static void applyFillReference(Fill.Builder fill, ThemeInfo themeInfo, ThemeSupercede supercede, Reference ref, ColorMap clrMap){
		
		if (fill == null || fill.isInitialized() == false || fill.equals(Fill.newBuilder())){
			Fill.Builder defaultFill = buildFillFromReference(ref, supercede, themeInfo);
			
			if(defaultFill != null)
				TextMergeUtil.customMerge(fill, defaultFill.buildPartial());
			else
				fill.setType(FillType.NONE);
		}
		
		if (fill != null && fill.isInitialized()) {
			applyFill(fill, themeInfo, supercede, clrMap);
		}
		
	}
	
	/**
	 * Unlike a fill, a stroke has the reference stroke merged into it whenever one can be built,
	 * even if the stroke is already complete. Colours are resolved only on a complete stroke.
	 */
	private static void applyStrokeReference(Stroke.Builder stroke, ThemeInfo themeInfo, ThemeSupercede supercede, Reference ref, ColorMap clrMap){
		Stroke.Builder defaultStroke = buildStrokeFromReference(ref, supercede, themeInfo);
		if(defaultStroke != null)
			TextMergeUtil.customMerge(stroke, defaultStroke.buildPartial());
		
		if(stroke.isInitialized())
			applyStroke(stroke, themeInfo, supercede, clrMap);
	}
	
	/**
	 * Only a solid fill that actually has a colour is resolved; a missing colour is not created.
	 */
	private static void applySolidFill(SolidFill.Builder solidFill, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		if(ProtoMigrationUtil.hasColor(solidFill))
			resolveColor(solidFill.getColorBuilder(), themeInfo, supercede, clrMap);
	}
	
	/**
	 * Each gradient stop that has a colour is resolved on its own, so stops may resolve to
	 * different scheme slots.
	 */
	private static void applyGradientStops(GradientFill.Builder gradFill, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		for(GradientFill.Stop.Builder stops:gradFill.getStopsBuilderList()){
			if(ProtoMigrationUtil.hasColor(stops))
				resolveColor(stops.getColorBuilder(), themeInfo, supercede, clrMap);
		}
	}
	
	private static void applyPictureFill(PictureFill.Builder pictureFill, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		if(ProtoMigrationUtil.hasProps(pictureFill))
			applyPictureProperties(pictureFill.getPropsBuilder(), themeInfo, supercede, clrMap);
	}
	
	/**
	 * Resolves a picture's properties and colour effects. A picture without non-visual properties
	 * then gets the id "dummy". A picture without a value gets an EXTERNAL value with id "dummy"
	 * and an empty url, so these fields exist on the built picture.
	 */
	private static void applyPicture(Picture.Builder picture, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		if(picture.hasProps())
			applyProperties(picture.getPropsBuilder(), themeInfo, supercede, null, clrMap);
		if(picture.hasPictureProps())
			applyPictureProperties(picture.getPicturePropsBuilder(), themeInfo, supercede, clrMap);
		if(!picture.hasNvOProps()) {
			picture.getNvOPropsBuilder().getNvDPropsBuilder().setId("dummy");
		}
		if(!picture.hasValue()){
			PictureValue.Builder pictureValue = picture.getValueBuilder();
			pictureValue.setType(PictureType.EXTERNAL);
			pictureValue.setId("dummy");
			pictureValue.setUrl("");
		}
	}
	
	/**
	 * Resolves every duotone colour and both ends of a colour change; a colour change missing one
	 * end has only the other resolved.
	 */
	private static void applyPictureProperties(PictureProperties.Builder prop, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		if(ProtoMigrationUtil.hasColorMode(prop)){
			for(Color.Builder duoTone:prop.getColorModeBuilder().getDuotoneBuilderList()){
				resolveColor(duoTone, themeInfo, supercede, clrMap);
			}
		}
		
		if(ProtoMigrationUtil.hasColorChange(prop)){
			ColorChange.Builder colorChange = prop.getColorChangeBuilder();
			if(ProtoMigrationUtil.hasFrom(colorChange)){
				resolveColor(colorChange.getFromBuilder(), themeInfo, supercede, clrMap);
			}
			
			if(ProtoMigrationUtil.hasTo(colorChange)){
				resolveColor(colorChange.getToBuilder(), themeInfo, supercede, clrMap);
			}
		}
	}
	
	/**
	 * Resolves each of the eight cell border sides the same way. A side with a stroke reference
	 * has a HOLDER reference colour replaced by the table's style colour type, and its border
	 * rebuilt from the stroke scheme. A HOLDER colour still on the border's solid fill also takes
	 * the style colour type. The border stroke is then resolved. Absent sides are skipped.
	 */
	private static void applyTableBorders(TableCellBorders.Builder borders, ThemeInfo themeInfo, ThemeSupercede supercede, Table.TableProperties props, ColorMap clrMap){
		if(borders.hasLeft()){
			if(borders.getLeftBuilder().hasRef()){
			Reference strokeRef = borders.getLeftBuilder().getRef();
			if(strokeRef!=null && strokeRef.getColor().getType()==ColorReference.HOLDER)
			{
				// Reference messages are immutable, so the HOLDER swap goes through a builder and
				// the rebuilt reference replaces the local one.
				Reference.Builder strokeRefBld = strokeRef.toBuilder();
				strokeRefBld.getColorBuilder().setType(props.getStyleColor().getType());
				strokeRef=strokeRefBld.build();
			}
			
			// A stroke built from the reference replaces the side's whole border, so explicit
			// border settings are discarded whenever a usable reference exists.
			Stroke.Builder strokeBuilt = buildStrokeFromReference(strokeRef, supercede, themeInfo);
			if(strokeBuilt != null)
				borders.getLeftBuilder().setBorder(strokeBuilt);
			}
			
			// Checked even when the side has no reference, so a directly specified border that
			// uses HOLDER still gets the style colour.
			if(borders.getLeftBuilder().getBorder().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
				borders.getLeftBuilder().getBorderBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(props.getStyleColor().getType());
			}
			
			applyStroke(borders.getLeftBuilder().getBorderBuilder(), themeInfo, supercede, clrMap);
		}
		
		if(borders.hasTop()){
			if(borders.getTop().hasRef()){
			Reference strokeRef = borders.getTop().getRef();
			if(strokeRef!=null && strokeRef.getColor().getType()==ColorReference.HOLDER)
			{
				Reference.Builder strokeRefBld = strokeRef.toBuilder();
				strokeRefBld.getColorBuilder().setType(props.getStyleColor().getType());
				strokeRef=strokeRefBld.build();
			}
			Stroke.Builder strokeBuilt = buildStrokeFromReference(strokeRef, supercede, themeInfo);
			if(strokeBuilt != null)
				borders.getTopBuilder().setBorder(strokeBuilt);
			}
			
			if(borders.getTopBuilder().getBorder().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
				borders.getTopBuilder().getBorderBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(props.getStyleColor().getType());
			}
			
			applyStroke(borders.getTopBuilder().getBorderBuilder(), themeInfo, supercede, clrMap);
		}
		
		if(borders.hasRight()){
			if(borders.getRight().hasRef()){
			Reference strokeRef = borders.getRight().getRef();
			if(strokeRef!=null && strokeRef.getColor().getType()==ColorReference.HOLDER)
			{
				Reference.Builder strokeRefBld = strokeRef.toBuilder();
				strokeRefBld.getColorBuilder().setType(props.getStyleColor().getType());
				strokeRef=strokeRefBld.build();
			}
			Stroke.Builder strokeBuilt = buildStrokeFromReference(strokeRef, supercede, themeInfo);
			if(strokeBuilt != null)
				borders.getRightBuilder().setBorder(strokeBuilt);
			}
			
			if(borders.getRightBuilder().getBorder().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
				borders.getRightBuilder().getBorderBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(props.getStyleColor().getType());
			}
			
			applyStroke(borders.getRightBuilder().getBorderBuilder(), themeInfo, supercede, clrMap);
		}
		
		if(borders.hasBottom()){
			if(borders.getBottomBuilder().hasRef()){
			Reference strokeRef = borders.getBottom().getRef();
			if(strokeRef!=null && strokeRef.getColor().getType()==ColorReference.HOLDER)
			{
				Reference.Builder strokeRefBld = strokeRef.toBuilder();
				strokeRefBld.getColorBuilder().setType(props.getStyleColor().getType());
				strokeRef=strokeRefBld.build();
			}
			Stroke.Builder strokeBuilt = buildStrokeFromReference(strokeRef, supercede, themeInfo);
			if(strokeBuilt != null)
				borders.getBottomBuilder().setBorder(strokeBuilt);
			}
			
			if(borders.getBottomBuilder().getBorder().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
				borders.getBottomBuilder().getBorderBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(props.getStyleColor().getType());
			}
			
			applyStroke(borders.getBottomBuilder().getBorderBuilder(), themeInfo, supercede, clrMap);
		}
		
		if(borders.hasBlToTr()){
			if(borders.getBlToTr().hasRef()){
			Reference strokeRef = borders.getBlToTr().getRef();
			if(strokeRef!=null && strokeRef.getColor().getType()==ColorReference.HOLDER)
			{
				Reference.Builder strokeRefBld = strokeRef.toBuilder();
				strokeRefBld.getColorBuilder().setType(props.getStyleColor().getType());
				strokeRef=strokeRefBld.build();
			}
			Stroke.Builder strokeBuilt = buildStrokeFromReference(strokeRef, supercede, themeInfo);
			if(strokeBuilt != null)
				borders.getBlToTrBuilder().setBorder(strokeBuilt);
			}
			
			if(borders.getBlToTrBuilder().getBorder().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
				borders.getBlToTrBuilder().getBorderBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(props.getStyleColor().getType());
			}
			
			applyStroke(borders.getBlToTrBuilder().getBorderBuilder(), themeInfo, supercede, clrMap);
		}
		
		if(borders.hasTlToBr()){
			if(borders.getTlToBrBuilder().hasRef()){
			Reference strokeRef = borders.getTlToBrBuilder().getRef();
			if(strokeRef!=null && strokeRef.getColor().getType()==ColorReference.HOLDER)
			{
				Reference.Builder strokeRefBld = strokeRef.toBuilder();
				strokeRefBld.getColorBuilder().setType(props.getStyleColor().getType());
				strokeRef=strokeRefBld.build();
			}
			Stroke.Builder strokeBuilt = buildStrokeFromReference(strokeRef, supercede, themeInfo);
			if(strokeBuilt != null)
				borders.getTlToBrBuilder().setBorder(strokeBuilt);
			}
			
			if(borders.getTlToBrBuilder().getBorder().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
				borders.getTlToBrBuilder().getBorderBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(props.getStyleColor().getType());
			}
			
			applyStroke(borders.getTlToBrBuilder().getBorderBuilder(), themeInfo, supercede, clrMap);
		}
		
		if(borders.hasInHor()){
			if(borders.getInHorBuilder().hasRef()){
			Reference strokeRef = borders.getInHor().getRef();
			if(strokeRef!=null && strokeRef.getColor().getType()==ColorReference.HOLDER)
			{
				Reference.Builder strokeRefBld = strokeRef.toBuilder();
				strokeRefBld.getColorBuilder().setType(props.getStyleColor().getType());
				strokeRef=strokeRefBld.build();
			}
			Stroke.Builder strokeBuilt = buildStrokeFromReference(strokeRef, supercede, themeInfo);
			if(strokeBuilt != null)
				borders.getInHorBuilder().setBorder(strokeBuilt);
			}
			
			if(borders.getInHorBuilder().getBorder().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
				borders.getInHorBuilder().getBorderBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(props.getStyleColor().getType());
			}
			
			applyStroke(borders.getInHorBuilder().getBorderBuilder(), themeInfo, supercede, clrMap);
		}
		
		if(borders.hasInVer()){
			if(borders.getInVer().hasRef()){
			Reference strokeRef = borders.getInVerBuilder().getRef();
			if(strokeRef!=null && strokeRef.getColor().getType()==ColorReference.HOLDER)
			{
				Reference.Builder strokeRefBld = strokeRef.toBuilder();
				strokeRefBld.getColorBuilder().setType(props.getStyleColor().getType());
				strokeRef=strokeRefBld.build();
			}
			Stroke.Builder strokeBuilt = buildStrokeFromReference(strokeRef, supercede, themeInfo);
			if(strokeBuilt != null)
				borders.getInVerBuilder().setBorder(strokeBuilt);
			}
			
			if(borders.getInVerBuilder().getBorder().getFill().getSolid().getColor().getType() == ColorReference.HOLDER) {
				borders.getInVerBuilder().getBorderBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().setType(props.getStyleColor().getType());
			}
			
			applyStroke(borders.getInVerBuilder().getBorderBuilder(), themeInfo, supercede, clrMap);
		}
		
	}
	
	/**
	 * Copies a table part's cell fill into an empty or incomplete cell fill, then replaces HOLDER
	 * colours on the solid part or gradient stops with the table's style colour type. A fill that
	 * is already typed and complete keeps its values but still has its HOLDER colours replaced. A
	 * null part, or a part without a cell style, does nothing.
	 */
	private static void applyTablePartFill(TablePartStyle tablePartStyle, Fill.Builder fill, Table.TableProperties tProp){
		if(tablePartStyle != null && tablePartStyle.hasCellStyle()){
			if(!fill.hasType() || !fill.isInitialized()){
				if(ProtoMigrationUtil.hasFill(tablePartStyle.getCellStyle())){
					fill.mergeFrom(tablePartStyle.getCellStyle().getFill());
				}
			}
			if(fill.hasSolid()){
				if(fill.getSolid().getColor().getType().equals(ColorReference.HOLDER)){
					fill.getSolidBuilder().getColorBuilder().setType(tProp.getStyleColor().getType());
				}
			} else if(fill.hasGradient()){
				for(int index = 0; index < fill.getGradientBuilder().getStopsCount(); index++){
					if(fill.getGradient().getStops(index).getColor().getType().equals(ColorReference.HOLDER)){
						fill.getGradientBuilder().getStopsBuilder(index).getColorBuilder().setType(tProp.getStyleColor().getType());
					}
				}
			}
		}
	}
	
	/**
	 * The cache counts as loaded as soon as the static map is non-null, whether or not it holds
	 * any entries.
	 */
	private static boolean isTableStyleCacheLoaded(){
		return tableStyles != null;
	}
	
	/**
	 * Themes a table. Its style is looked up by id among the document's definitions, and failing
	 * that in the static cache with a fixed fallback id. The table background is then resolved
	 * from the style's background reference. Finally every cell is themed with its row and column
	 * position and its last-row and last-column flags.
	 */
	@SuppressWarnings("unchecked")
	private static void applyTable(Table.Builder table, ThemeInfo themeInfo, ThemeSupercede supercede, List tableList, List styleLevelList, ColorMap clrMap, int type){
		
		String styleId = table.getProps().getStyleId();
		
		TableStyle tableStyle = null;
		// The loop does not stop at the first match, so with duplicate ids the last definition
		// wins.
		for(int i = 0; i < tableList.size(); i++){
			if(styleId.equals(((TableStyleDefinition)tableList.get(i)).getStyle().getId()))
				tableStyle = ((TableStyleDefinition)tableList.get(i)).getStyle();
		}
		
		Reference bgRef = null;
		// The cache is consulted only when the document lacks the style. An id the cache does not
		// hold is swapped for one fixed style id before the lookup; if that id is also missing,
		// tableStyle stays null.
		if ( tableStyle == null && isTableStyleCacheLoaded()) {
			if (!tableStyles.containsKey(styleId)) {
				styleId = "{5940675A-B579-460E-94D1-54222C63F5DA}";
			}
			tableStyle = (TableStyle) tableStyles.get(styleId);
		}
		
		int rows = table.getRowCount();
		
		// Without a style, or a style without a background, the table fill is left untouched.
		TableStyle.TableBackground tBack = tableStyle != null && tableStyle.hasBg() ? tableStyle.getBg() : null;
		
		if (tBack != null && tBack.hasFillRef()) {
			Fill.Builder tFill = table.getPropsBuilder().getFillBuilder();
			bgRef = tBack.hasFillRef() ? tBack.getFillRef() : null;
			if (bgRef.getColor().getType().equals(ColorReference.HOLDER)) {
				bgRef.toBuilder().getColorBuilder().setType(ColorReference.A1);
			}
			
			// The fill type is settled before the reference is applied. An untyped fill becomes
			// SOLID when it has a solid part or the reference is complete, and NONE otherwise. A
			// typed fill keeps its type.
			if(tFill.isInitialized() || bgRef.isInitialized()) {
				if(!tFill.hasType()){
					if(tFill.hasSolid() || bgRef.isInitialized()){
						tFill.setType(FillType.SOLID);
					}
					else
						tFill.setType(FillType.NONE);
				}
			}
			else
				tFill.setType(FillType.NONE);
			
			// The background built from the reference, not the existing fill, is what gets
			// resolved and then written to the table properties, replacing the old fill whenever
			// one could be built.
			Fill.Builder defFill = buildFillFromReference(bgRef, supercede, themeInfo);
			
			if(defFill != null && defFill.hasSolid()){
				if(defFill.getSolid().getColor().getType().equals(ColorReference.HOLDER)){
					defFill.getSolidBuilder().getColorBuilder().setType(table.getProps().getStyleColor().getType());
				}
			} else if(defFill != null && defFill.hasGradient()){
				for(int index = 0; index < defFill.getGradientBuilder().getStopsCount(); index++){
					if(defFill.getGradient().getStops(index).getColor().getType().equals(ColorReference.HOLDER)){
						defFill.getGradientBuilder().getStopsBuilder(index).getColorBuilder().setType(table.getProps().getStyleColor().getType());
					}
				}
			}
			
			if(defFill != null)
				applyFill(defFill, themeInfo, supercede, clrMap);
			
			if(table.hasProps() && defFill != null)
				table.getPropsBuilder().setFill(defFill);
		}
		
		// Example: in a 3-row table whose rows hold 4 cells each, row 2 is flagged lastRow and
		// cell 3 of every row lastCol. Cell counts are taken per row, so rows of different lengths
		// each get their own last column.
		for(int row = 0; row < rows; row++){
			TableRow.Builder tableRow = table.getRowBuilder(row);
			int cells = tableRow.getCellCount();
			for(int cell = 0; cell < cells; cell++){
				TableRow.TableCell.Builder tableCell = tableRow.getCellBuilder(cell);
				boolean lastRow = false, lastCol = false;
				if((row == (rows - 1)))
					lastRow = true;
				
				if((cell == (cells -1)))
					lastCol = true;
				applyTableCell(table.getProps(), tableCell, row, cell, lastRow, lastCol, tableStyle, themeInfo, supercede, styleLevelList, clrMap, type);
			}
		}
	}
	
	/**
	 * Themes one table cell. A TablePartStyle is assembled from the whole-table segment's inner
	 * and outer borders, the borders of the part chosen for this cell, and the cell's own fill and
	 * borders, then merged into the cell style. The cell fill is taken from the cell, then the
	 * part, then the table segment, or a fill reference, and resolved. The cell text body is
	 * themed with list styles built from the part's text style.
	 */
	private static void applyTableCell(TableProperties tProps, TableCell.Builder tableCell, int rowNum, int cellNum, boolean lastRow, boolean lastCol, TableStyle tableStyle, ThemeInfo themeInfo, ThemeSupercede supercede, List levelStyles, ColorMap clrMap, int type){
		TableStyle.TablePartStyle tablePartStyle = null;
		TablePartStyle tSegment = tableStyle != null && tableStyle.hasTable() ? tableStyle.getTable() : null;
		TablePartStyle.Builder tPartBuilder = TablePartStyle.newBuilder();
		// Bands start as plain parity, even rows and columns counting as banded, before the table
		// flags are considered.
		boolean rowBand = (rowNum % 2 == 0);
		boolean colBand = (cellNum % 2 == 0);
		
		if(tProps != null && tableStyle != null){
			// With a first row enabled, even row numbers count as banded; without one, odd numbers
			// do, so in both cases the second data row is banded. Example: first row on, row 2 is
			// banded; first row off, row 1 is banded. A style without a first-row part leaves
			// every row unbanded.
			if(((tProps.getFirstRow() && (rowNum % 2 == 0)) || (!tProps.getFirstRow() && ((rowNum + 1) % 2 == 0))) && tableStyle.hasFirstRow())
				rowBand = true;
			else
				rowBand = false;
			
			if(((tProps.getFirstCol() && (cellNum % 2 == 0)) || (!tProps.getFirstCol() && ((cellNum + 1) % 2 == 0))) && tableStyle.hasFirstCol())
				colBand = true;
			else
				colBand = false;
			
		}
		
		if(tSegment != null && tProps != null){
			
				// Part precedence is first row, last row, first column, last column, then bands,
				// and each choice needs both the table flag and the matching style part. Example:
				// the top-left cell with first row and first column both on takes the first-row
				// part.
				if(rowNum == 0 && tProps.getFirstRow() && tableStyle.hasFirstRow())
					tablePartStyle = tableStyle.getFirstRow();
				else if(lastRow && tProps.getLastRow() && tableStyle.hasLastRow())
					tablePartStyle = tableStyle.getLastRow();
				else if(cellNum == 0 && tProps.getFirstCol() && tableStyle.hasFirstCol())
					tablePartStyle = tableStyle.getFirstCol();
				else if(lastCol && tProps.getLastCol() && tableStyle.hasLastCol())
					tablePartStyle = tableStyle.getLastCol();
				else {
					// With both banding flags on, band1V is used for any cell whose row or column
					// is unbanded, and no band part is used where both are banded.
					if(tProps.getBandRow() && tProps.getBandCol()) {
						if(!colBand || !rowBand)
							tablePartStyle = tableStyle.getBand1V();
					}
					else if(tProps.getBandRow()) {
						// With row banding alone, banded rows take band2H and the others band1H,
						// each only if the style defines that part.
						if (rowBand && tableStyle.hasBand2H())
							tablePartStyle = tableStyle.getBand2H();
						else if (!rowBand && tableStyle.hasBand1H())
							tablePartStyle = tableStyle.getBand1H();
					}
					else if(tProps.getBandCol()) {
						if(colBand && tableStyle.hasBand2V())
							tablePartStyle = tableStyle.getBand2V();
						else if(!colBand && tableStyle.hasBand1V())
							tablePartStyle = tableStyle.getBand1V();
					}					
				}
				
				// Every side starts from the table's inner horizontal or vertical border, and
				// cells on the table edge then swap in the matching outer border. Example: cell
				// (0, 0) ends with outer top and left borders and inner bottom and right borders.
				tPartBuilder.getCellStyleBuilder().getBordersBuilder().setTop(tSegment.getCellStyle().getBorders().getInHor());
				tPartBuilder.getCellStyleBuilder().getBordersBuilder().setBottom(tSegment.getCellStyle().getBorders().getInHor());
				tPartBuilder.getCellStyleBuilder().getBordersBuilder().setLeft(tSegment.getCellStyle().getBorders().getInVer());
				tPartBuilder.getCellStyleBuilder().getBordersBuilder().setRight(tSegment.getCellStyle().getBorders().getInVer());
				if(cellNum == 0) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setLeft(tSegment.getCellStyle().getBorders().getLeft());
				}
				else if(lastCol) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setRight(tSegment.getCellStyle().getBorders().getRight());
				}
				if(rowNum==0) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setTop(tSegment.getCellStyle().getBorders().getTop());
				}
				else if(lastRow) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setBottom(tSegment.getCellStyle().getBorders().getBottom());
				}
				
				// Borders defined by the chosen part override the table-level ones side by side;
				// sides the part leaves undefined keep the table-level border.
				if(tablePartStyle != null && tablePartStyle.hasCellStyle() && tablePartStyle.getCellStyle().hasBorders()) {
					TableCellBorders partTableCellBorders = tablePartStyle.getCellStyle().getBorders();
					if(partTableCellBorders.hasTop()) {
						tPartBuilder.getCellStyleBuilder().getBordersBuilder().setTop(partTableCellBorders.getTop());
					}
					if(partTableCellBorders.hasBottom()) {
						tPartBuilder.getCellStyleBuilder().getBordersBuilder().setBottom(partTableCellBorders.getBottom());
					}
					if(partTableCellBorders.hasLeft()) {
						tPartBuilder.getCellStyleBuilder().getBordersBuilder().setLeft(partTableCellBorders.getLeft());
					}
					if(partTableCellBorders.hasRight()) {
						tPartBuilder.getCellStyleBuilder().getBordersBuilder().setRight(partTableCellBorders.getRight());
					}
					if(partTableCellBorders.hasBlToTr()) {
						tPartBuilder.getCellStyleBuilder().getBordersBuilder().setBlToTr(partTableCellBorders.getBlToTr());
					}
					if(partTableCellBorders.hasTlToBr()) {
						tPartBuilder.getCellStyleBuilder().getBordersBuilder().setTlToBr(partTableCellBorders.getTlToBr());
					}
					if(partTableCellBorders.hasInHor()) {
						tPartBuilder.getCellStyleBuilder().getBordersBuilder().setInHor(partTableCellBorders.getInHor());
					}
					if(partTableCellBorders.hasInVer()) {
						tPartBuilder.getCellStyleBuilder().getBordersBuilder().setInVer(partTableCellBorders.getInVer());
					}
				}
			// The cell's explicit fill and borders are applied last, so they override the table
			// style in the merged cell style.
			if(tableCell.getProps().hasStyle() && tableCell.getProps().getStyle().hasFill()) {
				tPartBuilder.getCellStyleBuilder().setFill(tableCell.getProps().getStyle().getFill());
			}
			if (tableCell.getProps().hasStyle() && tableCell.getProps().getStyle().hasBorders()) {
				TableCellBorders tblCellBorders = tableCell.getProps().getStyle().getBorders();
				if(tblCellBorders.hasTop()) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setTop(tblCellBorders.getTop());
				}
				if(tblCellBorders.hasBottom()) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setBottom(tblCellBorders.getBottom());
				}
				if(tblCellBorders.hasLeft()) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setLeft(tblCellBorders.getLeft());
				}
				if(tblCellBorders.hasRight()) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setRight(tblCellBorders.getRight());
				}
				if(tblCellBorders.hasBlToTr()) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setBlToTr(tblCellBorders.getBlToTr());
				}
				if(tblCellBorders.hasTlToBr()) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setTlToBr(tblCellBorders.getTlToBr());
				}
				if(tblCellBorders.hasInHor()) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setInHor(tblCellBorders.getInHor());
				}
				if(tblCellBorders.hasInVer()) {
					tPartBuilder.getCellStyleBuilder().getBordersBuilder().setInVer(tblCellBorders.getInVer());
				}
			}
		}
		
		// Working builder for the cell's own fill. If there was none it starts empty, and the
		// steps below either fill it in or mark it NONE.
		Fill.Builder tCellBackFill = tableCell.getPropsBuilder().getStyleBuilder().getFillBuilder();
		
		// The text style starts from the table segment's, with the chosen part's text style merged
		// over it.
		if(tSegment != null)
			tPartBuilder.getCellTextStyleBuilder().mergeFrom(tSegment.getCellTextStyle());
		
		if(tablePartStyle != null && tablePartStyle.hasCellTextStyle()){
			tPartBuilder.getCellTextStyleBuilder().mergeFrom(tablePartStyle.getCellTextStyle());
		}
		
//		Checking for Part specific TableStyle
		applyTablePartFill(tablePartStyle, tCellBackFill, tProps);
		// After the part fill has been copied, a fill that is still incomplete falls back to the
		// part's fill reference; a typed, complete fill needs no reference.
		Reference cFillRef = null;
		if(tCellBackFill.hasType() && tCellBackFill.isInitialized()){
			
		} else if(tablePartStyle != null && tablePartStyle.getCellStyle().hasFillRef() ){
//			TableCellBackground has FillRef
			cFillRef = tablePartStyle.getCellStyle().getFillRef();
			if (cFillRef.getColor().getType().equals(ColorReference.HOLDER)) {
				cFillRef.toBuilder().getColorBuilder().setType(tProps.getStyleColor().getType());
			}
		}
		
//		Checking for Table Style's Table Background Fill
		if(!tCellBackFill.hasSolid()){
			// Cells still lacking a solid part try the whole-table segment's fill, then its fill
			// reference, which replaces any part reference chosen above.
			applyTablePartFill(tSegment, tCellBackFill, tProps);
			if(!tCellBackFill.hasType() || !tCellBackFill.isInitialized()){
				if(tSegment != null && tSegment.hasCellStyle() && tSegment.getCellStyle().hasFillRef()){
					cFillRef = tSegment.getCellStyle().getFillRef();
				}
			}
			if (cFillRef != null && cFillRef.getColor().getType().equals(ColorReference.HOLDER)) {
				cFillRef.toBuilder().getColorBuilder().setType(tProps.getStyleColor().getType());
			}
		}
		
		// The text style's colour is copied onto its font reference, so the cell text picks it up
		// through the font-reference colour path in applyTextBody.
		if(tPartBuilder.getCellTextStyleBuilder().hasFontRef() && tPartBuilder.getCellTextStyleBuilder().hasColor()){
			tPartBuilder.getCellTextStyleBuilder().getFontRefBuilder().setColor(tPartBuilder.getCellTextStyleBuilder().getColor());
		}
		
		TableStyle.TablePartStyle part = tPartBuilder.build();
		
		// The assembled borders and fill are merged into the cell style here; this is where the
		// part borders reach the cell.
		TextMergeUtil.customMerge(tableCell.getPropsBuilder().getStyleBuilder(), part.getCellStyle());
		
		TableStyle.TableCellTextStyle ts = tPartBuilder.hasCellTextStyle() ? tPartBuilder.getCellTextStyle() : null; 
		
		FontReference fontRef = ts != null && ts.hasFontRef() ? ts.getFontRef() : null;
		
		// With neither a complete fill nor a complete reference, the fill is marked NONE.
		// Otherwise the style fill is cleared and the working fill typed: SOLID when it has a
		// solid part or a usable reference, NONE when it has neither, and left as is when it
		// already has a type. It is set back at the end.
		if (!tCellBackFill.isInitialized() && (cFillRef ==null || !cFillRef.isInitialized()))
			{
				tCellBackFill.setType(FillType.NONE);
			}
			else
			{
				tableCell.getPropsBuilder().getStyleBuilder().clearFill();
				if(tCellBackFill.hasType())
				{
					
				}
				else if(tCellBackFill.hasSolid() || (cFillRef != null && cFillRef.isInitialized())){
					tCellBackFill.setType(FillType.SOLID);
				}
				else
				{
					tCellBackFill.setType(FillType.NONE);
				}
			}
		
			// A fill built from the reference replaces the working fill entirely, and HOLDER
			// colours in it are then given the style colour type.
			Fill.Builder refFill = cFillRef != null ? buildFillFromReference(cFillRef, supercede, themeInfo) : null;
			if (refFill != null)
				tCellBackFill = refFill;
			
			if(tCellBackFill != null){
				if(tCellBackFill.hasSolid()){
					if(tCellBackFill.getSolid().getColor().getType().equals(ColorReference.HOLDER)){
						tCellBackFill.getSolidBuilder().getColorBuilder().setType(tProps.getStyleColor().getType());
					}
				} else if(tCellBackFill.hasGradient()){
					for(int index = 0; index < tCellBackFill.getGradientBuilder().getStopsCount(); index++){
						if(tCellBackFill.getGradient().getStops(index).getColor().getType().equals(ColorReference.HOLDER)){
							tCellBackFill.getGradientBuilder().getStopsBuilder(index).getColorBuilder().setType(tProps.getStyleColor().getType());
						}
					}
				}
			}
			
			// The resolved fill is written back in every case, including a NONE fill.
			applyFill(tCellBackFill, themeInfo, supercede, clrMap);
			tableCell.getPropsBuilder().getStyleBuilder().setFill(tCellBackFill);
		
		
		// Borders, including those assembled from the table style, are resolved after the fill.
		if(tableCell.getPropsBuilder().getStyleBuilder().hasBorders()){
			applyTableBorders(tableCell.getPropsBuilder().getStyleBuilder().getBordersBuilder(), themeInfo, supercede, tProps, clrMap);
		}
		
		TextBody.Builder textBody = tableCell.getTextBodyBuilder();
		// The cell's vertical alignment is copied to its text box; cells without one end up with
		// TOP below.
		if(tableCell.getPropsBuilder().hasValign()){
			textBody.getPropsBuilder().setValign(tableCell.getProps().getValign());
		}
		
		List paraStyle = new ArrayList();
		ts = tablePartStyle != null && tablePartStyle.hasCellTextStyle() ? tablePartStyle.getCellTextStyle() : null;
		
		
		
		// With a part text style, nine list levels (1 to 9) are built, carrying its alignment,
		// italic and bold settings. The document's level styles are merged in by position, so
		// entry 0 goes into level 1 and so on.
		if (ts != null)
		{
			//create paraStyle for each level with defProperties
			for(int level = 0; level < 9; level++){
				ParaStyle.Builder paraStyle0 = ParaStyle.newBuilder();
				paraStyle0.setLevel(level + 1);
				if (ts.getParaStyle().hasHalign()) {
					paraStyle0.setHalign(ts.getParaStyle().getHalign());
				}
				PortionProps.Builder defPProp = PortionProps.newBuilder();
				defPProp.setItalic(ts.getItalic());
				defPProp.setBold(ts.getBold());
				defPProp.setFontweight(ts.getBold() ? FontWeight.BOLD : FontWeight.NORMAL);
				paraStyle0.setDefPrProps(defPProp.build());
				if(levelStyles != null && level < levelStyles.size())
					TextMergeUtil.customMerge(paraStyle0, (Message) levelStyles.get(level));
				paraStyle.add(paraStyle0.build());

			}
		} else {
			// Without a part text style the document's level styles are used unchanged; they may
			// be null, in which case the cell gets no list styles.
			paraStyle = levelStyles;
		}
		
		if(tableCell.hasTextBody()){
			// No master text style is passed, so resolveListStyles builds from paraStyle. The
			// part's font reference supplies the text colour and font.
			applyTextBody(tableCell.getTextBodyBuilder(), themeInfo, supercede, fontRef, null, paraStyle, null, clrMap, type);
		}
		
		if(!tableCell.getTextBody().getProps().hasValign()) {
			tableCell.getTextBodyBuilder().getPropsBuilder().setValign(VerticalAlignTypeProtos.VerticalAlignType.TOP);
		}
	}
	
	/**
	 * Resolves a stroke's fill colours after turning HOLDER colours on the solid part or gradient
	 * stops into A1. Strokes without a fill are left unchanged.
	 */
	private static void applyStroke(Stroke.Builder stroke, ThemeInfo themeInfo, ThemeSupercede supercede, ColorMap clrMap){
		
		if(ProtoMigrationUtil.hasFill(stroke)){
			Fill.Builder fill = stroke.getFillBuilder();
			
			if(fill.hasSolid()){
				if(fill.getSolid().getColor().getType().equals(ColorReference.HOLDER)){
					fill.getSolidBuilder().getColorBuilder().setType(ColorReference.A1);
				}
			} else if(fill.hasGradient()){
				for(int index = 0; index < fill.getGradientBuilder().getStopsCount(); index++){
					if(fill.getGradient().getStops(index).getColor().getType().equals(ColorReference.HOLDER)){
						fill.getGradientBuilder().getStopsBuilder(index).getColorBuilder().setType(ColorReference.A1);
					}
				}
			}
			
			applyFill(stroke.getFillBuilder(), themeInfo, supercede, clrMap);
		}
	}
	
	/**
	 * Themes a chart. The chart object's title, plot area and legend come first, then the chart
	 * style: default text, each named element, the repeated axis and line elements, and the data
	 * points and markers. The chart's own properties come last. master must be non-null whenever
	 * the style or its elements carry default text properties.
	 */
	private static void applyChart(Chart.Builder chart, ThemeInfo themeInfo, ThemeSupercede supercede, TextStyle master, ColorMap clrMap, int type){
		
		if(chart.hasObj()){
			ChartObj.Builder chartObj = chart.getObjBuilder();
			if(chartObj.hasTitle()){
				TitleElement.Builder title = chartObj.getTitleBuilder();
				if(title.hasProps()){
					applyProperties(title.getPropsBuilder(), themeInfo, supercede, null, clrMap);
				}
				
				if(title.hasTx()){
					ChartText.Builder chartText = title.getTxBuilder();
					if(chartText.hasRich()){
						applyTextBody(chartText.getRichBuilder(), themeInfo, supercede, null, master, null, null, clrMap, type);
					}
				}
			}
			
			if(chartObj.hasPlotArea()){
				PlotArea.Builder plotArea = chartObj.getPlotAreaBuilder();
				applyPlotArea(plotArea, themeInfo, supercede, master, clrMap, type);
			}
			
			if(chartObj.hasLegend()){
				Legend.Builder legend = chartObj.getLegendBuilder();
				if(legend.hasProps()){
					applyProperties(legend.getPropsBuilder(), themeInfo, supercede, null, clrMap);
				}
				if(legend.hasTextBody()){
					applyTextBody(legend.getTextBodyBuilder(), themeInfo, supercede, null, master, null, null, clrMap, type);
				}
			}
		}
		
		if(chart.hasStyle()){
			ChartStyle.Builder style = chart.getStyleBuilder();
			
			ParaStyle masterTextStyle;
			
			if(style.hasDefPrProps()){
				// master is dereferenced here, which is why a master text style is required when
				// the chart style has default text properties.
				masterTextStyle = findParaStyleByLevel(1, master.getOtherStylesList());
				if(masterTextStyle.hasDefPrProps()){
					TextMergeUtil.customMerge(style.getDefPrPropsBuilder(), masterTextStyle.getDefPrProps());
				}
				applyPortionProps(style.getDefPrPropsBuilder(), themeInfo, supercede, null, clrMap);
			}
			
			if(style.hasLegend()){
				applyStyleData(style.getLegendBuilder(), themeInfo, supercede, master ,clrMap);
			}
			
			if(style.hasAxis()){
				applyStyleData(style.getAxisBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasChartTitle()){
				applyStyleData(style.getChartTitleBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasChartArea()){
				applyStyleData(style.getChartAreaBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasDownBars()){
				applyStyleData(style.getDownBarsBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasOtherLines()){
				applyStyleData(style.getOtherLinesBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasFloor()){
				applyStyleData(style.getFloorBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasAxisTitle()){
				applyStyleData(style.getAxisTitleBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasPlotArea()){
				applyStyleData(style.getPlotAreaBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasMajorGridlines()){
				applyStyleData(style.getMajorGridlinesBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasMinorGridlines()){
				applyStyleData(style.getMinorGridlinesBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasUpBars()){
				applyStyleData(style.getUpBarsBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			if(style.hasWalls()){
				applyStyleData(style.getWallsBuilder(), themeInfo, supercede, master, clrMap);
			}
			
			// Repeated style elements are addressed by index, so each element's builder is edited
			// in place.
			int count = style.getCategoryAxisCount();
			for(int i = 0; i < count; i++){
				applyStyleData(style.getCategoryAxisBuilder(i), themeInfo, supercede, master, clrMap);
			}
			
			count = style.getDateAxisCount();
			for(int i = 0; i < count; i++){
				applyStyleData(style.getDateAxisBuilder(i), themeInfo, supercede, master, clrMap);
			}
			
			count = style.getSeriesAxisCount();
			for(int i = 0; i < count; i++){
				applyStyleData(style.getSeriesAxisBuilder(i), themeInfo, supercede, master, clrMap);
			}
			
			count = style.getLeaderLineCount();
			for(int i = 0; i < count; i++){
				applyStyleData(style.getLeaderLineBuilder(i), themeInfo, supercede, master, clrMap);
			}
			
			count = style.getValueAxisCount();
			for(int i = 0; i < count; i++){
				applyStyleData(style.getValueAxisBuilder(i), themeInfo, supercede, master, clrMap);
			}
			
			count = style.getDataPointLineCount();
			for(int i = 0; i < count; i++){
				applyStyleData(style.getDataPointLineBuilder(i), themeInfo, supercede, master, clrMap);
			}
			
			count = style.getHiLowLineCount();
			for(int i = 0; i < count; i++){
				applyStyleData(style.getHiLowLineBuilder(i), themeInfo, supercede, master, clrMap);
			}
			
			count = style.getDropLinesCount();
			for(int i = 0; i < count; i++){
				applyStyleData(style.getDropLinesBuilder(i), themeInfo, supercede, master, clrMap);
			}
			
			// A style number of -1, used when none is set, selects fill scheme entry 0 in
			// applyChartStyleDataPoint.
			int index = -1;
			if(chart.hasStyleNumber()){
				index = chart.getStyleNumber();
			}
			
			count = style.getDataPointCount();
			for(int i = 0; i < count; i++){
				applyChartStyleDataPoint(style.getDataPointBuilder(i), themeInfo, supercede, master, index, clrMap);
			}
			
			count = style.getDataPointMarkerCount();
			for(int i = 0; i < count; i++){
				applyChartStyleDataPoint(style.getDataPointMarkerBuilder(i), themeInfo, supercede, master, index, clrMap);
			}
		}
		
		if(chart.hasProps()){
			applyProperties(chart.getPropsBuilder(), themeInfo, supercede, null, clrMap);
		}
	}
	
	/**
	 * Themes a slide that has a layout. The colour map comes from the slide, else the master
	 * slide, else the layout, with the first found winning. The background is resolved, then each
	 * shape inherits from its layout placeholder, with hidden ones resolved through the master,
	 * before being themed. Fonts and colours come from the master's theme info.
	 */
	public static void applySlideWithLayout(Slide.Builder slide, Slide layout, Master master, List tableList, List paraStyles, ThemeSupercede supercede, int type){
		List<ShapeObject.Builder> shapes = slide.getShapesBuilderList();
		
		TextStyle masterTextStyle = master.getTextStyle();
		
		ColorMap clrMap = null;
		if(slide.hasColorMap()){
			clrMap = slide.getColorMap();
		} else if(master.getSlide().hasColorMap()){
			clrMap = master.getSlide().getColorMap();
		} else if(layout.hasColorMap()){
			clrMap = layout.getColorMap();
		}
		
//		Applying Background reference
		if(slide.hasBg())
			applyBackground(slide.getBgBuilder(), master.getThemeInfo(), supercede, clrMap);
		
		// Inheritance must come before theming, so that inherited fills, strokes and text are
		// resolved along with the shape's own.
		for(ShapeObject.Builder shapeObject: shapes){
			inheritPlaceholder(shapeObject, layout, master);
			applyShapeObject(shapeObject, master.getThemeInfo(), supercede, masterTextStyle, tableList, paraStyles, clrMap, type);
		}
	}
	
	/**
	 * Works like applySlideWithLayout without a layout: placeholders inherit straight from the
	 * master slide, and the colour map comes from the slide or the master slide only.
	 */
	public static void applySlideWithMaster(Slide.Builder slide, Master master, List tableList, List paraStyles, ThemeSupercede supercede, int type){
		
		List<ShapeObject.Builder> shapes = slide.getShapesBuilderList();
		TextStyle masterTextStyle = master.getTextStyle();
		
		ColorMap clrMap = null;
		if(slide.hasColorMap()){
			clrMap = slide.getColorMap();
		} else if(master.getSlide().hasColorMap()){
			clrMap = master.getSlide().getColorMap();
		}
		
		if(slide.hasBg())
			applyBackground(slide.getBgBuilder(), master.getThemeInfo(), supercede, clrMap);
		
		for(ShapeObject.Builder shapeObject: shapes){
			inheritPlaceholder(shapeObject, master.getSlide(), null);
			applyShapeObject(shapeObject, master.getThemeInfo(), supercede, masterTextStyle, tableList, paraStyles, clrMap, type);
		}
	}
	
	
	/**
	 * Themes a master's own slide in place, using only the master slide's colour map and no
	 * placeholder inheritance.
	 */
	public static void applyMaster(Master.Builder master, List tableList, List paraStyles, ThemeSupercede supercede, int type){
		Slide.Builder slide = master.getSlideBuilder();
		TextStyle masterTextStyle = master.getTextStyle();
		List<ShapeObject.Builder> shapes = slide.getShapesBuilderList();
		
		ColorMap clrMap = null;
		if(master.getSlide().hasColorMap()){
			clrMap = master.getSlide().getColorMap();
		}
		
		// Presence is read from the built slide, but the background is resolved through the slide
		// builder, so the changes land in master.
		if(master.getSlide().hasBg())
			applyBackground(master.getSlideBuilder().getBgBuilder(), master.getThemeInfo(), supercede, clrMap);
		
		for(ShapeObject.Builder shapeObject: shapes){
			applyShapeObject(shapeObject, master.getThemeInfo(), supercede, masterTextStyle, tableList, paraStyles, clrMap, type);
		}
	}

}
